/*
 * Watches the NRTS client's connection status flow and, each time a connection opens for an
 * activated profile, starts the social subscription collector unless echo mode is on. The
 * collector's job is stored on the owner's socialSubscriptionHandler. Whether that collectJob is
 * null or set is the shared state that keeps a single collector running, and the logout listener
 * cancels and clears it so the next open state can start a fresh one.
 */
package app.social

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nrts.topics.ClosedState
import nrts.topics.NrtsAgent
import nrts.topics.OpenState
import nrts.topics.StateBase
import websocket.NrtsAgentImpl

class ConnectionStatusCollector(
    private val owner: SocialUiAgentImpl,
    private val userAgent: UserAgent
) {

    /**
     * Suspends for as long as the status flow keeps emitting. The unchecked cast throws if the
     * platform or its NrtsAgent isn't available yet.
     */
    suspend fun collectConnectionStatus() {
        val nrtsAgent = NetflixPlatformProvider.getNetflixPlatform()
            ?.serviceLocator
            ?.getAgent("NrtsAgent") as NrtsAgent
        (nrtsAgent as NrtsAgentImpl).nrtsClient.connectionStatus
            .collect(ConnectionEventHandler(owner, userAgent))
    }

    class ConnectionEventHandler(
        private val owner: SocialUiAgentImpl,
        private val userAgent: UserAgent
    ) : FlowCollector<StateBase> {

        override suspend fun emit(value: StateBase) {
            handleConnectionStatus(value)
        }

        private suspend fun handleConnectionStatus(it: StateBase) {
            Log.debug("nf_socialUiAgentImpl", "listenToConnectionStatus: $it")
            when (it) {
                is OpenState -> {
                    if (userAgent.isCurrentProfileActivated) {
                        val handler = owner.socialSubscriptionHandler
                        // Echo mode doesn't collect NRTS events
                        if (!SocialSubscriptionHandler.ECHO_ENABLED) {
                            Log.debug(
                                "nf_socialSubscriptionHandler",
                                "collectEvents alreadyOn: ${handler.collectJob != null}"
                            )
                            // A non-null job means a collector from an earlier open state is still
                            // there, so a reconnect doesn't start a second one.
                            if (handler.collectJob == null) {
                                handler.collectJob = CoroutineScope(Dispatchers.IO)
                                    .launch {
                                        SubscriptionCollector(handler).invokeSuspend()
                                    }
                            }
                        }
                    }
                }
                is ClosedState -> {
                }
            }
        }
    }
}
