package websocket

import agents.SocketAgent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import nrts.topics.NrtsAgent
import nrts.topics.SubscriptionEvent
import nrts.topics.SubscriptionPayload
import nrts.topics.SubscriptionUpdate
import nrts.topics.Topic
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import payload.parse.ItemsLoadCommand
import payload.parse.ItemsSyncCommand
import reporting.ErrorReporter

/**
 * The realtime (NRTS) agent: holds the websocket to the realtime server, subscribes topics while someone collects
 * them and hands the server's messages to the [webSocketManager]. Server messages: `{type: "subscribed"|"error",
 * subscriptionId}` and `{type: "update", subscriptionId, updatedAt, data}`; a message whose type is an item command's
 * name ([ItemsLoadCommand], [ItemsSyncCommand]) is run by that command.
 */
class NrtsAgentImpl(context: PlatformClientContext, private val config: ConnectionConfig = ConnectionConfig()) :
    SocketAgent(context), NrtsAgent {
    override val agentName: String
        get() = "NrtsAgent"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val errorReporter = ErrorReporter()
    val webSocketManager = WebSocketManager(WebSocketClient(this), config, scope)
    val nrtsClient: WebSocketManager
        get() = webSocketManager

    override fun doInit() {
        config.url?.let { OkHttpClient().newWebSocket(Request.Builder().url(it).build(), SocketListener()) }
        initCompleted(ErrorCatalog.OK)
    }

    /** [topic]'s events; the topic is subscribed on the server while the flow has a collector. */
    fun subscribeTopic(topic: Topic): Flow<SubscriptionEvent> {
        val events = MutableSharedFlow<SubscriptionEvent>()
        val collector = FlowCollector<Boolean> { ConnectionStateCollector(webSocketManager, topic).handleState(it) }
        val job = scope.launch { events.subscriptionCount.collect(PositiveFlowCollector(collector)) }
        webSocketManager.sessions[topic.hashCode()] = SessionHolder(events, job)
        return events
    }

    private fun onServerMessage(json: JSONObject) {
        val store = webSocketManager.subscriptionStore
        val type = json.optString("type")
        val command = listOf(ItemsLoadCommand(store, errorReporter, json), ItemsSyncCommand(store, errorReporter, json))
            .firstOrNull { it.getName() == type }
        if (command != null) return command.execute()
        val key = json.optString("subscriptionId")
        store.lookup(key)?.let { entry ->
            when (type) {
                "subscribed" -> webSocketManager.publishSession(entry.topic, true)
                "error" -> webSocketManager.publishSession(entry.topic, false)
                "update" -> {
                    val updatedAt = json.optLong("updatedAt")
                    entry.latestUpdatedAt = updatedAt
                    val data = SubscriptionPayload(json.optJSONObject("data") ?: JSONObject())
                    webSocketManager.dispatchEvent(SubscriptionUpdate(key, updatedAt, data, entry.topic))
                }
            }
        }
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(socketHolder) { socketHolder.socket = webSocket }
            webSocketManager.subscriptionStore.connected = true
            webSocketManager.subscriptionStore.resubscribeAll()
            webSocketManager.setConnectionEnabled(true)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                onServerMessage(JSONObject(text))
            } catch (e: org.json.JSONException) {
                Log.error(socketHolder.logTag, "not a realtime message: $text")
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed()

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed()

        private fun closed() {
            synchronized(socketHolder) { socketHolder.socket = null }
            webSocketManager.subscriptionStore.connected = false
            webSocketManager.setConnectionEnabled(false)
        }
    }
}
