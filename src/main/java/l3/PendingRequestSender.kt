package l3

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

/** Sends the requests the client agent held back once the MSL agent is ready. */
class PendingRequestSender(private val agent: GraphQlAgent) : AgentReadyListener<Agent> {
    override fun onReady(agent: Agent) {
        val held = synchronized(this.agent.pendingRequests) {
            this.agent.pendingRequests.toList().also { this.agent.pendingRequests.clear() }
        }
        held.forEach { this.agent.submitRequest(it) }
    }

    override fun onFailed() {}
}
