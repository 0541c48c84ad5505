/*
 * Sends text over the web socket held by the WebSocketAgent that nrtsAgent's locator provides. The
 * agent is resolved once, through resolveAgent, on the first use of agentLazy. sendMessage then
 * reaches the socket through the agent's socket holder, sending and logging while holding that
 * holder's lock.
 */
package websocket

import app.services.AgentLocator
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import okhttp3.WebSocket
import agents.AgentSession
import agents.SocketAgent
import agents.WebSocketAgent

class WebSocketClient(val nrtsAgent: NrtsAgentImpl) : MessageSender {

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

        fun initStrings(reversed: Boolean) {
            if (reversed) {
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
        fun resolveAgent(client: WebSocketClient): WebSocketAgent {
            val agent: Agent? =
                (client.nrtsAgent.agentLocator() as AgentLocator).getAgent(WebSocketAgent::class.java)
            // A missing agent fails with IllegalArgumentException rather than returning null; the
            // lazy below caches only a successful result, so a later access tries the lookup
            // again.
            if (agent == null) {
                throw IllegalArgumentException(missingAgentMessage.toString())
            }
            return agent as WebSocketAgent
        }
    }

    val agentLazy: Lazy<WebSocketAgent> = lazy { resolveAgent(this) }

    override fun sendMessage(message: String): Boolean {
        val session = agentLazy.value as AgentSession?
        var sent = false
        // Returns false when the session, the socket holder or the socket is absent. Otherwise it
        // returns what WebSocket.send reports, which is false once the socket is closing or its
        // outgoing buffer is full.
        if (session != null) {
            val socketAgent = session as SocketAgent
            val socketHolder = socketAgent.socketHolder
            if (socketHolder != null) {
                synchronized(socketHolder) {
                    val socket: WebSocket? = socketHolder.socket
                    if (socket != null) {
                        sent = socket.send(message)
                    }
                    Log.debug(
                        socketHolder.logTag,
                        StringBuilder(sendPrefix).append(sent).append(sendSuffix).append(message).toString()
                    )
                }
            }
        }
        return sent
    }
}
