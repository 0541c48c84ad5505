package com.netflix.mediaclient.service.user

import app.gamesession2.GameAccessChecker
import app.gamesession2.GameSessionAgent
import app.gamesession2.GameStatusSourceImpl
import app.gamesession2.SessionStorageImpl
import app.services.BaseAgent
import app.stats.CleanupStatsCoroutine
import app.stats.StatsApiImpl
import app.status.StatusCodeResult
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import mediaclient.StatusRecord

/**
 * The player's side of the user agent: the signed-in account's profiles and the choice of the one that plays.
 */
class GameUserManager(context: PlatformClientContext) : BaseAgent(context, listOf(UserAgent::class.java.simpleName)) {
    private val userAgent: UserAgent
        get() = agentLocator.getAgent(UserAgent::class.java)!!

    val allProfiles: List<UserProfile>?
        get() = userAgent.userProfileState.profiles?.filterNotNull()

    val currentProfile: UserProfile?
        get() = userAgent.userProfileState.currentProfile

    /** Acts on the access answers (a picked profile's gamer token) before the game's access callback hears them. */
    lateinit var accessChecker: GameAccessChecker
        private set

    override fun doInit() {
        accessChecker = GameAccessChecker(agentLocator, context, SessionStorageImpl(appContext), GameSessionAgent(), GameStatusSourceImpl(appContext))
        initCompleted(ErrorCatalog.OK)
    }

    /**
     * Makes [profileGuid] the profile that plays. A profile that already holds a gamer token is switched to here
     * (its PIN checked against the one kept); for another, a gamer token is fetched first (the server checks the
     * PIN). The new gamer access token is the game's access answer: the access checker keeps it and activates the
     * current profile, then the game's access callback hears it.
     */
    suspend fun selectProfile(profileGuid: String?, pin: String?): SelectProfileResult {
        val state = userAgent.userProfileState
        val switcher = UserProfileSwitcher(userAgent, state)
        val switched = CompletableDeferred<Status>()
        val callback = object : UserAgentCallback {
            override fun onProfileSwitched(status: Status, errorMessage: String?) {
                switched.complete(status)
            }
        }
        val profile = state.profiles?.firstOrNull { it?.profileGuid == profileGuid }
        if (profile?.gamerAccessToken != null) {
            SelectProfileCoroutine(profileGuid, switcher, callback, pin).execute()
        } else {
            FetchGamerTokenCoroutine(switcher, profileGuid, callback, pin).execute()
        }
        val status = switched.await()
        if (status.isSucceeded()) {
            val token = state.currentProfile?.gamerAccessToken
            val answer = StatusRecord(status, token, token != null, null, null, null, null)
            GameSessionAgent().onAccessAnswer(answer, accessChecker, NetflixGames.getInstance().accessCallback)
        }
        return SelectProfileResult(status, state.currentProfile)
    }

    /**
     * Fetches the account's profiles again: profiles removed on the backend are dropped, the current profile stays
     * current (with its gamer token) while the account still has it, and the stats queued for the dropped ones are
     * purged.
     */
    suspend fun refreshProfiles(): Status {
        val refreshed = CompletableDeferred<Status>()
        AccountRefresher(userAgent.serviceHost).refresh({ refreshed.complete(StatusCodeResult(it.statusCode())) }, true)
        val status = refreshed.await()
        val stats = (NetflixGames.getInstance().statsApi as? StatsApiImpl)?.statsImpl
        if (status.isSucceeded() && stats != null) {
            val profileGuids = allProfiles.orEmpty().mapNotNull { it.profileGuid }.toSet()
            stats.scope.launch { CleanupStatsCoroutine(stats, profileGuids).cleanup() }.join()
        }
        return status
    }

    /** Signs the player out of the SDK: the account, its profiles and its MSL keys are dropped. */
    suspend fun logout(): LogoutResult {
        val loggedOut = CompletableDeferred<Status>()
        userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.USER_LOGOUT, object : UserAgentCallback {
            override fun onProfileSwitched(status: Status, errorMessage: String?) {}

            override fun onLogoutComplete(status: Status) {
                loggedOut.complete(status)
            }
        })
        return LogoutResult(loggedOut.await(), null)
    }
}
