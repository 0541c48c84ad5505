/*
 * Applies a JSON batch of item updates to entries already in the registry. Each item is looked up
 * by id. A found entry gets its latestUpdatedAt set and a subscription update queued, plus a topic
 * event when the payload flag asks for one. Unknown ids are logged, recorded as internal server
 * errors and skipped. The queue is dispatched in order after the loop, and a missing array is
 * reported through the error callback.
 */
package payload.parse

import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import app.status.StatusCodeResult as StatusError
import logging.LogTag as LogTagged
import nrts.topics.SubscriptionEvent
import nrts.topics.SubscriptionPayload
import nrts.topics.SubscriptionUpdate
import nrts.topics.TopicEvent
import registry.ItemRegistry
import registry.ItemRegistryImpl
import reporting.ErrorCallback
import reporting.ErrorReporter
import org.json.JSONObject

class ItemsSyncCommand(
    private val registry: ItemRegistry,
    private val errorCallback: ErrorCallback,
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
            for (i in 0 until itemsArray.length()) {
                val item = itemsArray.getJSONObject(i)
                val entryId = item.getString(o_2.vuM(""))
                val payload = item.getJSONObject(o_2.vuM(""))
                val version = payload.optLong(o_2.vuM(""), 0L)
                // The flag defaults to false, so a topic event is queued only when the payload
                // sets it true.
                val withTopicEvent = payload.optBoolean(o_2.vuM(""), false)

                val registryImpl = registry as ItemRegistryImpl
                val entry = registryImpl.lookup(entryId)
                // An unknown id does not stop the batch, and later items are still processed.
                if (entry == null) {
                    Log.error(logTag, o_2.vuM("") + entryId + '!')
                    Log.error(ErrorReporter.logTag, o_2.vuM("") + entryId + o_2.vuM(""))
                    ErrorReporter.errorLogger.logError(
                        ErrorType.internalServer,
                        o_2.vuM("") + entryId,
                        StatusError(StatusCode.INTERNAL_ERROR),
                        false
                    )
                } else {
                    val subscriptionPayload = SubscriptionPayload(payload)
                    // Unlike the load command, the topic comes from the registered entry rather
                    // than from the payload.
                    val topic = entry.topic
                    val subscriptionUpdate = SubscriptionUpdate(entryId, version, subscriptionPayload, topic)
                    val errorReporter = errorCallback as ErrorReporter
                    Log.debug(errorReporter.logTag, o_2.vuM("") + subscriptionUpdate)
                    // The entry's timestamp changes immediately, before any event is dispatched.
                    entry.latestUpdatedAt = subscriptionUpdate.updatedAt
                    updates.add(subscriptionUpdate)
                    // Each topic event follows its own update. For example, two flagged items
                    // dispatch update, topic, update, topic.
                    if (withTopicEvent) {
                        val topicEvent = TopicEvent(entry.topic)
                        updates.add(topicEvent)
                    }
                }
            }

            val registryImpl = registry as ItemRegistryImpl
            for (update in updates) {
                registryImpl.getWebSocketManager().dispatchEvent(update)
            }
        } else {
            Log.error(logTag, o_2.vuM(""))
            val errorReporter = errorCallback as ErrorReporter
            errorReporter.report(json.toString())
        }
    }
}
