package subscriptions

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** One subscription sent to the server under [key], for its [entries]' topics. */
class SubscriptionRecord(val key: String, val entries: List<SubscriptionEntry>) {
    init {
        entries.forEach { it.key = key }
    }

    val payload: SubscriptionPayload
        get() = SubscriptionPayload(SubscriptionPayload.SUBSCRIBE, key, entries.associate { it.topic.name to it.topic.data() })

    private fun nrts.topics.Topic.data(): JsonElement = Json.parseToJsonElement((payload as websocket.JsonMessage).json.toString())
}
