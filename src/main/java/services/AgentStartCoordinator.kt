package services

import app.services.BaseAgent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import errors.ErrorCatalog

/**
 * Hears each agent's start-up result: starts the agents whose dependencies are now all ready, and tells the
 * platform once every agent it waits for is ready or one of them has failed.
 */
class AgentStartCoordinator(private val platform: NetflixPlatform) {
    fun onInitCompleted(agent: BaseAgent, status: Status) {
        val agents = platform.getRegistry().agents
        if (agents[agent.agentName] !== agent) return
        if (!status.isSucceeded()) {
            platform.onStarted(status, agent)
            return
        }
        for (next in agents.values) {
            val waiting = next as BaseAgent
            if (!waiting.isStarted && waiting.dependencies.all { (agents[it] as BaseAgent?)?.isReady == true }) {
                waiting.start(this)
            }
        }
        if (agents.values.all { (it as BaseAgent).isReady }) platform.onStarted(ErrorCatalog.OK, null)
    }
}
