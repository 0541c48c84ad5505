/*
 * Turns a JSON array of items into subscription updates and dispatches each one through the
 * registry's websocket manager. When the array is absent, it logs an error and reports the whole
 * JSON through the callback. Each update gets a version that defaults to 0 and a topic carrying
 * the item's payload as its message.
 */
package payload.parse

import com.netflix.mediaclient.Log
import logging.LogTag as LogTagged
import nrts.topics.SubscriptionEvent
import nrts.topics.SubscriptionPayload
import nrts.topics.SubscriptionUpdate
import nrts.topics.Topic
import registry.ItemRegistry
import registry.ItemRegistryImpl
import reporting.ErrorCallback
import reporting.ErrorReporter
import websocket.JsonMessage
import org.json.JSONObject

class ItemsLoadCommand(
    private val registry: ItemRegistry,
    private val callback: ErrorCallback,
    private val json: JSONObject
) : Command {

    companion object : LogTagged()

    override fun getName(): String {
        return o_2.vuM("")
    }

    override fun execute() {
        val itemsArray = json.optJSONArray(o_2.vuM(""))
        if (itemsArray != null) {
            val updates = mutableListOf<SubscriptionEvent>()
            // getJSONObject and getString throw on a missing or mistyped element, so one bad item
            // ends the loop before anything is dispatched.
            for (i in 0 until itemsArray.length()) {
                val item = itemsArray.getJSONObject(i)
                val entryId = item.getString(o_2.vuM(""))
                val payload = item.getJSONObject(o_2.vuM(""))
                val version = payload.optLong(o_2.vuM(""), 0L)
                val payloadName = payload.optString(o_2.vuM(""), null)
                // The reference id prefers the entry id, while the topic name prefers the payload
                // name. Each falls back to the other when it is null.
                val refId = entryId ?: payloadName
                val subscriptionPayload = SubscriptionPayload(payload)
                val topicName = payloadName ?: entryId
                val topic = Topic(topicName, JsonMessage(payload))
                val subscriptionUpdate = SubscriptionUpdate(refId, version, subscriptionPayload, topic)
                updates.add(subscriptionUpdate)
            }

            // Dispatch starts only after every item has been parsed, and it keeps array order. The
            // cast requires the registry to be an ItemRegistryImpl.
            val registryImpl = registry as ItemRegistryImpl
            for (update in updates) {
                registryImpl.getWebSocketManager().dispatchEvent(update)
            }
        } else {
            Log.error(logTag, o_2.vuM(""))
            val errorReporter = callback as ErrorReporter
            errorReporter.report(json.toString())
        }
    }
}
