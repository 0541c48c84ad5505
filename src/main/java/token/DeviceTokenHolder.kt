package token

import android.content.Context
import app.services.AgentLocator
import app.services.BaseAgent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** The device id that the servers gave, beside the [agent] that sends their requests, its app and its stores. */
class DeviceTokenHolder(private val agent: BaseAgent) {
    var deviceId: String? = null

    val context: Context
        get() = agent.appContext

    val name: String
        get() = agent.agentName

    val storeApi: Lazy<NgpStoreApi> = lazy { agent.agentLocator.ngpStoreApi }

    fun locator(): AgentLocator = agent.agentLocator
}
