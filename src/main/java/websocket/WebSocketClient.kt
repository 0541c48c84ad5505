package websocket

import app.services.AgentLocator
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import okhttp3.WebSocket
import agents.AgentSession
import agents.SocketAgent
import agents.WebSocketAgent

class WebSocketClient(val config: NrtsAgentImpl) : MessageSender {

    companion object {
        lateinit var clientTag: String
        lateinit var sendPrefix: String
        lateinit var sendSuffix: String
        lateinit var agentArgName: String
        lateinit var messageArgName: String
        lateinit var missingAgentMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            sendSuffix = JsonMessage.decode("")
            clientTag = JsonMessage.decode("")
            messageArgName = JsonMessage.decode("")
            sendPrefix = JsonMessage.decode("")
            missingAgentMessage = JsonMessage.decode("")
            agentArgName = JsonMessage.decode("")
        }

        @JvmStatic
        fun resolveAgent(r: WebSocketClient): WebSocketAgent {
            val agent: Agent? =
                (r.config.agentLocator() as AgentLocator).getAgent(WebSocketAgent::class.java)
            if (agent == null) {
                throw IllegalArgumentException(missingAgentMessage.toString())
            }
            return agent as WebSocketAgent
        }
    }

    val agentLazy: Lazy<WebSocketAgent> = lazy { resolveAgent(this) }

    override fun sendMessage(s: String): Boolean {
        val value = agentLazy.value as AgentSession?
        var z = false
        if (value != null) {
            val a_ = value as SocketAgent
            val q1 = a_.socketHolder
            if (q1 != null) {
                synchronized(q1) {
                    val socket: WebSocket? = q1.socket
                    if (socket != null) {
                        z = socket.send(s)
                    }
                    Log.debug(
                        q1.logTag,
                        StringBuilder(sendPrefix).append(z).append(sendSuffix).append(s).toString()
                    )
                }
            }
        }
        return z
    }
}
