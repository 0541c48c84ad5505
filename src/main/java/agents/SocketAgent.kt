package agents

import app.services.BaseAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import logging.LogTag
import okhttp3.WebSocket

/** An agent that owns an okhttp websocket, held in [socketHolder] while it is open. */
abstract class SocketAgent(context: PlatformClientContext) :
    BaseAgent(context, emptyList()), WebSocketAgent, AgentSession {
    val socketHolder: SocketHolder = SocketHolder()
}

/** The open websocket, or null; its users lock on the holder. */
class SocketHolder : LogTag("nf_nrts_socket") {
    var socket: WebSocket? = null
}
