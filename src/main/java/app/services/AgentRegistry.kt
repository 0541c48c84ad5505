package app.services

import com.netflix.mediaclient.service.Agent

/** The platform's agents by name, and the one of a type. */
interface AgentRegistry {
    val agents: Map<String, Agent>

    fun <T> getAgent(type: Class<T>): T?

    fun <T> findAgent(type: Class<T>): T? = getAgent(type)
}
