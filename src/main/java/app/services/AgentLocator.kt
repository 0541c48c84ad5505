package app.services

import android.app.Application
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import visibility.ActivityVisibilityProvider
import visibility.AppVisibilityProvider

/** Finds the platform's agents by type or by name, under the several call forms its callers use. */
class AgentLocator(val context: PlatformClientContext, private val agentList: List<Agent>) : AgentRegistry {
    override val agents: Map<String, Agent> = agentList.associateBy { it.agentName }

    /** The store of the single-sign-on token. */
    @JvmField val ngpStoreApi = NgpStoreApi(context.getContext())
    val appVisibilityProvider: AppVisibilityProvider = ActivityVisibilityProvider(context.getContext() as Application)

    override fun <T> getAgent(type: Class<T>): T? = agentList.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    fun getAgent(name: String): Agent? = agents[name]

    fun <T> get(type: Class<T>): T? = getAgent(type)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(name: String): T = agents[name] as T

    fun <T> getService(type: Class<T>): T? = getAgent(type)

    fun <T> locate(type: Class<T>): T? = getAgent(type)
}
