/*
 * Implements the identity repository by sending handle checks, handle updates and handle
 * suggestions through the platform's UserAgent and auto-handle agent on an IO context. Each
 * suspend method first checks for cancellation, then waits for a UserAgent. It returns an
 * Unknown-status result if no agent arrives or the underlying call yields null, so callers never
 * receive null. The tooltip and profile methods instead register agent-ready listeners and act
 * later, and the profile list comes back through a callback. The auto-handle agent is looked up
 * again from the service locator on every use and may be absent.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import identitycore.HandleSuggestionStatus
import identitycore.ResponseStatus
import identityflow.HandleAvailabilityCheck
import identityflow.HandleSuggestion
import platform.AgentHolder
import errors.ErrorCatalog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * The default context joins the IO dispatcher with the companion's logging handler, and a new
 * handler is built for each instance that uses this default.
 */
class IdentityRepositoryImpl(
    private val ioSafeContext: CoroutineContext =
        Dispatchers.IO + exceptionHandler
) : IdentityRepository {

    override suspend fun checkHandleAvailability(handle: String) =
        withContext(ioSafeContext) {
            // Throws cancellation before any agent wait starts if the calling coroutine is already
            // cancelled.
            ensureActive()

            @Suppress("KotlinConstantConditions")
            val userAgent = NetflixPlatformProvider.waitForAgent<UserAgent>(
                UserAgent::class.java
            ) ?: return@withContext CheckHandleAvailabilityRequest.Result(
                ResponseStatus.Unknown, null
            )

            val result = HandleAvailabilityCheck(userAgent, handle).checkAvailability()
            Log.debug(
                IdentityFragment.Pgj(""),
                IdentityFragment.Pgj("") + handle + IdentityFragment.Pgj("") + result
            )
            // A null check result becomes Unknown with no payload, the same as the no-agent case
            // above.
            return@withContext result ?: CheckHandleAvailabilityRequest.Result(
                ResponseStatus.Unknown, null
            )
        }

    override suspend fun setHandle(handle: String) =
        withContext(ioSafeContext) {
            ensureActive()

            @Suppress("KotlinConstantConditions")
            val userAgent = NetflixPlatformProvider.waitForAgent<UserAgent>(
                UserAgent::class.java
            ) ?: return@withContext SetHandleRequest.Result(
                ResponseStatus.Unknown, null, null
            )

            val result = userAgent.setHandle(handle)
            Log.debug(
                IdentityFragment.Pgj(""),
                IdentityFragment.Pgj("") + handle + IdentityFragment.Pgj("") + result
            )
            // The raw result, null included, reaches the auto-handle agent before the Unknown
            // substitution below, so that agent sees exactly what the user agent returned.
            getAutoHandleAgent()?.onSetHandleResult(result)

            return@withContext result ?: SetHandleRequest.Result(
                ResponseStatus.Unknown, null, null
            )
        }

    override suspend fun fetchSuggestedHandle() =
        withContext(ioSafeContext) {
            ensureActive()

            // The agent is awaited only as a gate: its value is discarded, and the suggestion
            // comes from the auto-handle agent.
            @Suppress("KotlinConstantConditions")
            NetflixPlatformProvider.waitForAgent<UserAgent>(
                UserAgent::class.java
            ) ?: return@withContext HandleSuggestion(HandleSuggestionStatus.Unknown)

            getAutoHandleAgent()?.fetchSuggestedHandle() ?: HandleSuggestion(
                HandleSuggestionStatus.Unknown
            )
        }

    override suspend fun usePrefetchedSuggestedHandle() =
        withContext(ioSafeContext) {
            ensureActive()

            @Suppress("KotlinConstantConditions")
            NetflixPlatformProvider.waitForAgent<UserAgent>(UserAgent::class.java)
                ?: return@withContext HandleSuggestion(HandleSuggestionStatus.Unknown)

            getAutoHandleAgent()?.usePrefetchedSuggestedHandle() ?: HandleSuggestion(
                HandleSuggestionStatus.Unknown
            )
        }

    override fun shouldShowSuggestHandleTooltip(): Boolean {

        getAutoHandleAgent()?.let { autoHandleState ->
            autoHandleState.prepare()
            // prepare() runs before the flags are read. For example, if profile A's flags are
            // marked shown, the tooltip is hidden for A but shown for profile B, which has no
            // entry.
            val profileFlags = autoHandleState.profileFlags.find { flags ->
                flags.profileGuid == autoHandleState.userAgent.currentProfileGuid
            }
            return (profileFlags == null) || !profileFlags.autoHandleToolTipShown
        }

        // agent not available yet: don't show the tooltip
        return false
    }

    override fun suggestHandleTooltipShown() {
        val errorMessage = IdentityFragment.Pgj("")
        // Marking the tooltip as shown waits until the UserAgent is ready; if the auto-handle
        // agent is missing at that point, the call is skipped without notice.
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onReady(context: UserAgent) {
                    getAutoHandleAgent()?.suggestHandleTooltipShown()
                }

                override fun onFailed() {
                    Log.error(IdentityFragment.Pgj(""), errorMessage)
                }
            }
        )
    }

    /**
     * Holds the current profile from the latest successful lookup and is also what gets passed
     * when the profile list is null.
     */
    private var currentProfile: UserProfile? = null
    override fun getProfilesList(callback: (Status, profileList: List<UserProfile>, currentProfile: UserProfile?) -> Unit) {
        val errorMessage = IdentityFragment.Pgj("")
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onReady(context: GameUserManager) {
                    val profileList = context.allProfiles
                    currentProfile = context.currentProfile
                    // A null profile list still reports OK, with an empty list and the current
                    // profile just stored.
                    profileList?.let {
                        callback(ErrorCatalog.OK, it.toList(), context.currentProfile)
                    } ?: callback(ErrorCatalog.OK, emptyList(), currentProfile)
                }

                override fun onFailed() {
                    Log.error(IdentityFragment.Pgj(""), errorMessage)
                    // Failure is logged, then reported as agent-not-ready with no profiles and no
                    // current profile.
                    callback(ErrorCatalog.AGENT_NOT_READY, emptyList(), null)
                }
            })
    }

    /**
     * Walks from platform to service locator to agent holder and yields null if any link is
     * missing; nothing is cached.
     */
    private fun getAutoHandleAgent(): AutoHandleAgent? =
        NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.get(AgentHolder::class.java)?.autoHandleAgent

    companion object {
        const val TAG = ""

        /**
         * Logs each throwable it receives under TAG, and every read of this property builds a new
         * handler.
         */
        val exceptionHandler: CoroutineExceptionHandler
            get() = CoroutineExceptionHandler { _, throwable ->
                Log.errorWithThrowable(TAG, "Caught error", throwable ?: return@CoroutineExceptionHandler)
            }
    }
}
