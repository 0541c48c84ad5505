/*
 * Reacts to user account events for the social layer: a successful profile change re-subscribes
 * and restarts the social web view on an IO coroutine, and a logout tears down event delivery. In
 * echo mode, logout only cancels the pending echo runnable. Otherwise it cancels the collector job
 * and unsubscribes each topic that has a request recorded in sentRequests, clearing that record
 * afterwards.
 */
package app.social

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.MainThreadHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nrts.topics.NrtsAgent
import websocket.NrtsAgentImpl

class SocialUserStatusListener(
    private val owner: SocialUiAgentImpl,
    private val userAgent: UserAgent
) : UserStatusListener {

    override fun profileChanged(success: Boolean) {
        // A failed profile change leaves the existing subscriptions and web view untouched.
        if (success) {
            CoroutineScope(Dispatchers.IO)
                .launch {
                    ProfileChangeHandler(owner, userAgent).handleProfileChange()
                }
        }
    }

    override fun loggedOut(reason: UserAgent.LogoutReason?) {
        val handler = owner.socialSubscriptionHandler
        if (SocialSubscriptionHandler.ECHO_ENABLED) {
            Log.debug("nf_socialSubscriptionHandler", "cancelEchoMessage")
            MainThreadHandler.handler.removeCallbacks(handler.echoRunnable)
        } else {
            handler.collectJob?.cancel()
            // Clearing the job lets the connection status handler launch a new collector on the
            // next open state.
            handler.collectJob = null
            val nrtsAgent = NetflixPlatformProvider.getNetflixPlatform()
                ?.serviceLocator
                ?.getAgent("NrtsAgent") as NrtsAgent
            // Unsubscribe every topic that is still subscribed
            for (topicName in handler.topics) {
                if (handler.sentRequests[topicName] != null) {
                    val client = (nrtsAgent as NrtsAgentImpl).nrtsClient
                    // Iterates the active subscriptions under the client's monitor, so other code
                    // locking the same client can't change them mid-loop.
                    synchronized(client) {
                        for (subscription in client.activeSubscriptions.values) {
                            if (subscription.topic.name == topicName) {
                                client.unsubscribe(subscription.topic)
                            }
                        }
                    }
                    handler.sentRequests[topicName] = null
                }
            }
        }
    }

    override fun loggedIn() {}

    override fun userAgentReady() {}

    override fun userAgentSynced(success: Boolean) {}

    class ProfileChangeHandler(
        private val owner: SocialUiAgentImpl,
        private val userAgent: UserAgent
    ) {
        fun handleProfileChange() {
            owner.socialSubscriptionHandler.subscribe(owner.profileChangeTag)
            Log.debug(
                "nf_socialUiAgentImpl",
                "profile changed setup social webview"
            )
            // Both fields are set before startSocialWebView runs, so that call already sees them
            // reset for the new profile.
            owner.initState = 2
            owner.initialized = false
            owner.startSocialWebView(userAgent)
        }
    }
}
