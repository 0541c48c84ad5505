/*
 * Handles web bridge callbacks. On ready, it marks the agent initialized, which ends the loader's
 * wait loop, then sends the stored web view an init config with an access token and the OPEN_URL
 * capability. Unrecoverable errors are only logged.
 */
package app.social

import app.social.webbridge.Capability
import app.social.webbridge.InitConfig
import app.social.webbridge.WebBridgeListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AccessTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialWebBridgeListener(private val agent: SocialUiAgentImpl) : WebBridgeListener {
    override fun onWebBridgeReady() {
        Log.debug("nf_socialUiAgentImpl", "onWebBridgeReady")
        // The flag is set before the launch, so the polling loop sees readiness without waiting
        // for init.
        agent.initialized = true
        CoroutineScope(Dispatchers.Main).launch {
            val initConfig =
                InitConfig(
                    AccessTokenProvider.fetch(agent.appContext),
                    listOf(Capability.OPEN_URL)
                )
            // The ?. call skips init when no web view has been stored on the agent yet.
            agent.singletonSocialWebView?.init(initConfig)
        }
    }

    override fun onUnrecoverableError() {
        Log.error("nf_socialUiAgentImpl", "onUnrecoverableError")
    }
}
