package app.services

import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext

/** Finds the platform's agents by type or by name. */
class AgentLocator(val context: PlatformClientContext, private val agentList: List<Agent>) : AgentRegistry {
    override val agents: Map<String, Agent> = agentList.associateBy { it.agentName }

    fun <T> getAgent(type: Class<T>): T? = agentList.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    fun getAgent(name: String): Agent? = agents[name]
}
