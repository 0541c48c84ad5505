package subscriptions

import nrts.topics.Topic
import registry.ItemRegistry
import logging.LogTag
import websocket.ConnectionConfig
import websocket.EventSink
import websocket.MessageSender
import websocket.WebSocketManager

/** The realtime connection's subscriptions: whether the socket is open and which topics it carries. */
class ConnectionState(val webSocketClient: MessageSender, val config: ConnectionConfig, val sink: EventSink) : ItemRegistry {
    @Volatile
    var connected = false
    val registry = SubscriptionRegistry { message -> webSocketClient.sendMessage(message) }
    private val format = SubscriptionFormat.create("", false)

    /** Drops [topic]'s entry and tells the server, once its subscription has no topic left. */
    fun remove(topic: Topic) = synchronized(registry) {
        val entry = registry.entries.firstOrNull { it.topic == topic } ?: return@synchronized
        registry.entries.remove(entry)
        val record = registry.records[entry.key] ?: return@synchronized
        if (record.entries.none { it in registry.entries }) {
            registry.records.remove(record.key)
            send(SubscriptionPayload(SubscriptionPayload.UNSUBSCRIBE, record.key, emptyMap()))
        }
    }

    /** Sends every subscription again, as a newly opened socket carries none. */
    fun resubscribeAll() = synchronized(registry) { registry.records.values.forEach { send(it.payload) } }

    /** The registry entry of the subscription [key], whose events the server sends. */
    fun lookup(key: String): SubscriptionEntry? = synchronized(registry) { registry.records[key]?.entries?.firstOrNull() }

    /** The manager that takes the events of the subscribed topics. */
    fun getWebSocketManager(): WebSocketManager = sink as WebSocketManager

    private fun send(payload: SubscriptionPayload) = registry.encoder(format.encodeToString(SubscriptionPayload.serializer(), payload))

    companion object {
        val logTag = LogTag("nf_nrts_subscriptions")
    }
}
