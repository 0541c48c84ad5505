package app.services

import com.netflix.mediaclient.service.Agent

/** The platform's agents by name. */
interface AgentRegistry {
    val agents: Map<String, Agent>
}
