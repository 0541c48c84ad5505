/*
 * Puts the app's social features (friend lists, invites, blocks, player observation and event
 * handlers) behind a readiness check, and wires the social components together. initialize stores
 * the user agent and the enabled flag. When social is enabled, it also sets up the subscription
 * handler, the web bridge listener, connection-status collection and a user-state listener. Flows,
 * load calls, handler registration and runWithUserAgent do nothing, or return an empty flow or an
 * error, until getSocialState passes. The presence reporter, event-handler manager and SocialApi
 * are built once per object and shared by every call. Background work runs on new IO coroutine
 * scopes whose jobs are not kept.
 */
package app.social

import agents.SocialAgentBase
import android.content.Context
import app.social.webbridge.SocialWebBridge
import app.social.webbridge.WebBridge
import app.social3.SocialPresenceReporter
import app.social4.SocialNetworkApi
import app.socialnetwork.SocialSettingsRequest
import app.schema.TokenScope
import app.schema.AudienceScope
import app.graphql.queries.SocialSetting
import auth.autologin.AutoLoginTokenFetcher
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus.OFFLINE
import com.netflix.games.social.PresenceStatus.ONLINE
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import common.InstanceProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import ixrenia.ConnectionState
import ixrenia.SocialApi
import presence.PresenceStatus2
import app.social.fetch.FetchBlockedList
import app.social.fetch.FetchConnectedList
import app.social.fetch.FetchInviteList
import app.social.fetch.FetchSuggestedList
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.util.TestRunnerDetector
import java.text.SimpleDateFormat

class SocialUiAgentImpl(internal val appContext: Context) :
    SocialAgentBase, SocialEventCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * initialize sets this whether social is enabled or disabled. Before initialize runs,
     * getSocialState stops at the disabled check, because socialEnabled is still false.
     */
    var userAgent: UserAgent? = null
        internal set
    private var userStateListener: SocialUserStatusListener? = null
    internal var singletonSocialWebView: WebBridge? = null
    internal var initialized = false
    private var socialEnabled = false
    /**
     * This is assigned only when initialize runs with enabled true. Reading it before that, or
     * after a disabled initialize, throws UninitializedPropertyAccessException.
     */
    internal lateinit var socialSubscriptionHandler: SocialSubscriptionHandler
    /**
     * Property initializers run from top to bottom. presenceReporter must therefore stay above
     * eventHandlerManager, and eventHandlerManager above ixreNiaManager, which receives it.
     */
    private val presenceReporter = SocialPresenceReporter(appContext)
    /**
     * This shares presenceReporter with reportFriends and takes this object as its callback.
     * registerEventHandler and unregisterEventHandler edit its eventHandlers.
     */
    private val eventHandlerManager = SocialEventHandlers(presenceReporter, this)
    internal val ixreNiaManager = SocialApi(appContext, eventHandlerManager)
    /**
     * Another name for ixreNiaManager: both return the same instance.
     */
    val friendStore: SocialApi
        get() = ixreNiaManager
    /**
     * initialize fills in its initialized flag, socialApi and callback before handing it to
     * SocialSubscriptionHandler.
     */
    private val nrtsEventsHandler = SocialEventHandlerImpl()
    internal var initState = 2
    private val stateListener = SocialWebBridgeListener(this)
    internal val socialNetwork = SocialNetworkApi()
    internal val profileChangeTag = "onProfileChange"
    private val initTag = "onInit"

    /**
     * Does nothing when there is no user agent or no current player id. Otherwise it logs on an IO
     * coroutine whose job is not kept, so this method returns before the logging finishes.
     */
    internal fun logCurrentPlayerId(): Unit {
        val agent = userAgent
        if (agent != null) {
            val playerId = agent.currentPlayerId
            if (playerId != null) {
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    IxreNiaLogger(this@SocialUiAgentImpl, playerId).logIxreNia()
                }
            }
        }
    }

    /** Logs a friends-list answer, and its players' presence as the backend read it, then the social store's summary. */
    internal fun reportFriends(answer: NetflixResult<List<app.social2.FenbeNo>>) {
        // The same timestamp serves as the id for both reports, so the list report and the
        // presence report for this answer share it.
        val requestId = System.currentTimeMillis()
        presenceReporter.reportListFriends(requestId, answer, null)
        // Maps each player id to ONLINE only for PresenceStatus2.Available and to OFFLINE for
        // every other status. For example, players a (Available) and b (any other status) give {a:
        // ONLINE, b: OFFLINE}. The map is null when the answer has no data.
        val presence = answer.data?.associate { it.id to PresenceInfoResult(PresenceInfo(if (it.status == PresenceStatus2.Available) ONLINE else OFFLINE)) }
        // When the answer carried no data, the original answer, including its error, is reported
        // as the presence result instead.
        presenceReporter.reportGetPresence(requestId, presence?.let { NetflixResult.withData(it) } ?: answer, null)
        logCurrentPlayerId()
    }

    /**
     * Returns an empty flow with no emissions when the social state is not ready. Once ready, it
     * observes incoming invites for the current profile, and emits a single empty list if the
     * profile guid is null when read again.
     */
    fun getIncomingInvites(): Flow<*> = runIfSocialReady { _ ->
        val agent = userAgent
        FetchInviteList(appContext, agent, ixreNiaManager, socialNetwork)
        val profileGuid = agent?.currentProfileGuid
        profileGuid?.let { guid ->
            ixreNiaManager.observeConnections(guid, ConnectionState.INCOMING_INVITE)
        } ?: flowOf(emptyList<Any>())
    }

    /**
     * Follows the same pattern as getIncomingInvites, for the CONNECTED state.
     */
    fun getConnectedFriends(): Flow<*> = runIfSocialReady { _ ->
        val agent = userAgent
        FetchConnectedList(appContext, agent, ixreNiaManager, socialNetwork, InstanceProvider.get())
        val profileGuid = agent?.currentProfileGuid
        profileGuid?.let { guid ->
            ixreNiaManager.observeConnections(guid, ConnectionState.CONNECTED)
        } ?: flowOf(emptyList<Any>())
    }

    /**
     * Follows the same pattern as getIncomingInvites, for the SUGGESTED state.
     */
    fun getSuggestedFriends(): Flow<*> = runIfSocialReady { _ ->
        val agent = userAgent
        FetchSuggestedList(appContext, agent, ixreNiaManager, socialNetwork)
        val profileGuid = agent?.currentProfileGuid
        profileGuid?.let { guid ->
            ixreNiaManager.observeConnections(guid, ConnectionState.SUGGESTED)
        } ?: flowOf(emptyList<Any>())
    }

    /**
     * The checks run in order: disabled gives -9 even when no agent is set, a missing agent gives
     * -2, and a missing profile guid gives -3. Only then is the agent returned as data; for
     * example, enabled with an agent but no profile yields -3.
     */
    fun getSocialState(): NetflixResult<UserAgent> {
        if (!socialEnabled) {
            return NetflixResult.withError(-9)
        }

        val agent = userAgent ?: return NetflixResult.withError(-2)
        return if (agent.currentProfileGuid == null) {
            NetflixResult.withError(-3)
        } else {
            NetflixResult.withData(agent)
        }
    }

    /**
     * Does nothing unless getSocialState succeeds, and the other two load methods use the same
     * gate.
     */
    override fun loadIncomingInvites() {
        if (getSocialState().error == null) {
            FetchInviteList(appContext, userAgent, ixreNiaManager, socialNetwork).load()
        }
    }

    override fun loadConnectedFriends() {
        if (getSocialState().error == null) {
            FetchConnectedList(appContext, userAgent, ixreNiaManager, socialNetwork, InstanceProvider.get()).load()
        }
    }

    override fun loadSuggestedFriends() {
        if (getSocialState().error == null) {
            FetchSuggestedList(appContext, userAgent, ixreNiaManager, socialNetwork).load()
        }
    }

    /**
     * The data is non-null on this branch, because the only success path in getSocialState sets it
     * to the agent.
     */
    private fun runIfSocialReady(block: (UserAgent) -> Flow<*>): Flow<*> {
        val state = getSocialState()
        return if (state.error != null) {
            emptyFlow<Any>()
        } else {
            block.invoke(state.data!!)
        }
    }

    /**
     * Calls load on the blocked-list fetcher, then observes BLOCKED connections for the current
     * profile.
     */
    fun getBlockedFlow(): Flow<*> = runIfSocialReady { _ ->
        val agent = userAgent
        FetchBlockedList(appContext, agent, ixreNiaManager, socialNetwork).load()
        val profileGuid = agent?.currentProfileGuid
        profileGuid?.let { guid ->
            ixreNiaManager.observeConnections(guid, ConnectionState.BLOCKED)
        } ?: flowOf(emptyList<Any>())
    }

    fun initialize(agent: UserAgent, enabled: Boolean) {
        // userAgent and socialEnabled are stored first, so getSocialState reflects this call in
        // both branches. A disabled call only logs.
        userAgent = agent
        socialEnabled = enabled
        if (!enabled) {
            Log.debug("nf_socialUiAgentImpl", "Social features are disabled")
        } else {
            val manager = ixreNiaManager
            // The events handler is wired before SocialSubscriptionHandler is built from it.
            nrtsEventsHandler.initialized = true
            nrtsEventsHandler.socialApi = manager
            nrtsEventsHandler.callback = this
            socialSubscriptionHandler = SocialSubscriptionHandler(agent, nrtsEventsHandler)
            val bridge = SocialWebBridge.getInstance()
            val listener = stateListener
            // If the bridge is already ready, the listener is notified at once, and it is also
            // added to bridgeListeners.
            if (bridge.bridgeReady) {
                listener.onWebBridgeReady()
            }
            bridge.bridgeListeners.add(listener)
            // The subscription and the web view start only for an activated profile. The
            // repository is set only if none was set before, so the first one assigned stays.
            if (agent.isCurrentProfileActivated()) {
                val repo = agent.graphQLRepository
                if (socialNetwork.graphQLRepository == null) {
                    socialNetwork.graphQLRepository = repo
                }
                socialSubscriptionHandler.subscribe(initTag)
                Log.debug(
                    "nf_socialUiAgentImpl",
                    "current profile activated: setup social webview it'll init singleton webview"
                )
                startSocialWebView(agent)
            }
            // Connection-status collection starts on every enabled initialize, whether or not the
            // profile is activated.
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                ConnectionStatusCollector(this@SocialUiAgentImpl, agent).collectConnectionStatus()
            }
            // The user-state listener is registered at most once per object, and later initialize
            // calls log and skip it.
            if (userStateListener == null) {
                val repo = agent.graphQLRepository
                if (socialNetwork.graphQLRepository == null) {
                    socialNetwork.graphQLRepository = repo
                }
                Log.debug(
                    "nf_socialUiAgentImpl",
                    "registerForUserStateChanges loggedIn?:${agent.isUserLoggedIn()}"
                )
                val newListener = SocialUserStatusListener(this, agent)
                agent.addListener(newListener)
                userStateListener = newListener
            } else {
                Log.debug("nf_socialUiAgentImpl", "userAgent state listener already registered, ignore.")
            }
        }
        Log.debug("nf_socialUiAgentImpl", "doInit done")
    }

    /**
     * Removal happens only when getSocialState passes, so a handler cannot be removed while social
     * is disabled or no profile is set.
     */
    fun unregisterEventHandler(handler: SocialEventHandler) {
        if (getSocialState().error == null) {
            val manager = eventHandlerManager
            manager.eventHandlers.remove(handler)
        }
    }

    /**
     * Observes the given player id within the current profile, and returns emptyFlow both when not
     * ready and when the profile guid is null.
     */
    fun getUserFlow(id: String): Flow<*> = runIfSocialReady { _ ->
        val profileGuid = userAgent?.currentProfileGuid
        if (profileGuid == null) emptyFlow<Any>() else ixreNiaManager.observePlayer(profileGuid, id)
    }

    /**
     * A handler offered while not ready is dropped, not queued.
     */
    fun registerEventHandler(handler: SocialEventHandler) {
        if (getSocialState().error == null) {
            addEventHandler(handler)
        }
    }

    private fun addEventHandler(handler: SocialEventHandler) {
        Log.debug("nf_social_event_handler_manager", "registerSocialEventHandler")
        eventHandlerManager.eventHandlers.add(handler)
    }

    internal fun startSocialWebView(agent: UserAgent) {
        val dateFormat: SimpleDateFormat = SocialConstants.dateFormat
        // Cached check whether the instrumentation test runner is present
        val cached = TestRunnerDetector.isUnderTest
        val isTestRun: Boolean
        // Class.forName runs only while TestRunnerDetector.isUnderTest is null. After that the cached result is reused.
        if (cached == null) {
            isTestRun = try {
                Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
                true
            } catch (e: Throwable) {
                false
            }
            TestRunnerDetector.isUnderTest = isTestRun
        } else {
            isTestRun = cached
        }
        if (!isTestRun) {
            return
        }

        val tokenFetcher = AutoLoginTokenFetcher(agent, TokenScope.WEBVIEW_MOBILE_GAME)
        // The empty CoroutineExceptionHandler discards any throwable from the token fetch or the
        // loader, and the launched job is not kept.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            AutoLoginWebViewLoader(tokenFetcher, this@SocialUiAgentImpl, agent).load()
        }
    }

    /**
     * The block runs only when ready. Otherwise the state's error code and message are passed back
     * unchanged. A block that changed a relationship on the server has the profile's lists fetched again.
     */
    suspend fun runWithUserAgent(block: suspend (UserAgent) -> NetflixResult<Any>): NetflixResult<Any> {
        val state = getSocialState()
        return if (state.error != null) {
            NetflixResult.withError(state.error?.code!!, state.error?.message)
        } else {
            // When the data is a SocialOperationResult, reloadLists runs before the result is
            // returned, so the caller waits for all four list fetches. Any other result is
            // returned as it is.
            block.invoke(state.data!!).also { if (it.data is SocialOperationResult) reloadLists() }
        }
    }

    /**
     * Fetches the connected, invite, suggested and blocked lists in that order. Each goes through
     * a new fetcher that shares ixreNiaManager and socialNetwork.
     */
    private suspend fun reloadLists() {
        FetchConnectedList(appContext, userAgent, ixreNiaManager, socialNetwork, InstanceProvider.get()).fetch()
        FetchInviteList(appContext, userAgent, ixreNiaManager, socialNetwork).fetch()
        FetchSuggestedList(appContext, userAgent, ixreNiaManager, socialNetwork).fetch()
        FetchBlockedList(appContext, userAgent, ixreNiaManager, socialNetwork).fetch()
    }

    /** Points the social requests at the user agent's repository if initialize has not yet. */
    internal fun prepare() {
        if (socialNetwork.graphQLRepository == null) socialNetwork.graphQLRepository = userAgent?.graphQLRepository
    }

    /**
     * getSocialState does not gate this method; it depends only on a repository set by initialize
     * or prepare.
     */
    suspend fun fetchGamePresence(): NetflixResult<AudienceScope> {
        val repo = socialNetwork.graphQLRepository
        // Without a repository the response is error -2, and the final return passes that same
        // error back.
        val response = if (repo == null) {
            NetflixResult.withError(-2, null)
        } else {
            SocialSettingsRequest(repo).execute()
        }

        // The data is cast to a nullable list of SocialSetting. The first entry named
        // GAME_PRESENCE is used, and its audience is returned when non-null.
        val presenceList = response.data as List<SocialSetting?>?
        presenceList?.firstOrNull { it?.settingName() == "GAME_PRESENCE" }?.audience()?.let {
            return NetflixResult.withData(it)
        }

        // With no match and no error, such as a successful response without a GAME_PRESENCE entry,
        // the result is error -1.
        return response.error?.let { NetflixResult.withError(it) }
            ?: NetflixResult.withError(-1)
    }
}
