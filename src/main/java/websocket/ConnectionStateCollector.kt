/*
 * Reacts to a change in whether a topic still has collectors, either dropping the topic from the
 * manager's subscription store or registering it in that store's registry. With no collectors on a
 * connected store, handleState calls remove. In every other case it adds a SubscriptionEntry to
 * the registry while holding the registry's lock, creates a keyed SubscriptionRecord, and passes
 * the record's JSON-encoded payload to the registry's encoder. Every step is logged with labels
 * that the companion assigns when it is first loaded, so they are set before handleState reads
 * them.
 */
package websocket

import com.netflix.mediaclient.Log
import nrts.topics.Topic
import logging.LogTag
import subscriptions.ConnectionState
import subscriptions.SubscriptionEntry
import subscriptions.SubscriptionFormat
import subscriptions.SubscriptionPayload
import subscriptions.SubscriptionRecord
import subscriptions.SubscriptionRegistry

class ConnectionStateCollector(private val manager: WebSocketManager, private val topic: Topic) {
    /**
     * Example: hasCollectors false with connected false falls to the else branch, so the topic is
     * registered even though it has no collectors while the store is disconnected.
     */
    suspend fun handleState(hasCollectors: Boolean) {
        if (!hasCollectors && manager.subscriptionStore.connected) {
            val managerTag: LogTag = WebSocketManager.Companion
            val message = StringBuilder(subscribeLabel).append(topic.hashCode()).append(sessionLabel).append(topic).append(hashLabel).append(manager.subscriptionStore.connected).append(logSeparator).append(hasCollectors).append(suffixLabel).toString()
            val logMessage = if (message == null) nullFallback else message
            Log.debug(managerTag.logTag, logMessage)
            manager.subscriptionStore.remove(topic)
        } else {
            val managerTag: LogTag = WebSocketManager.Companion
            val message = StringBuilder(unsubscribePrefix).append(topic.hashCode()).append(sessionLabel).append(topic).append(clientLabel).append(manager.subscriptionStore.connected).append(logSeparator).append(hasCollectors).append(',').toString()
            val logMessage = if (message == null) nullFallback else message
            Log.debug(managerTag.logTag, logMessage)
            val store: ConnectionState = manager.subscriptionStore
            val storeTag: LogTag = ConnectionState.logTag
            val storeMessage = StringBuilder(sessionPrefix).append(topic).toString()
            val storeLogMessage = if (storeMessage == null) nullFallback else storeMessage
            Log.debug(storeTag.logTag, storeLogMessage)
            val registry = store.registry
            // WebSocketManager.activeSubscriptions locks this same registry object, so the
            // scan-then-add below cannot interleave with that snapshot or with another handleState
            // call on this registry.
            synchronized(registry) {
                // Adds an entry for the topic only if none exists yet; an existing one is just reported
                val iterator = registry.entries.iterator()
                // Each pass takes one entry, and a non-matching entry starts a new pass. The loop
                // ends either at the first entry whose topic equals this one or, once the iterator
                // is exhausted, with existing left null.
                while (true) {
                    var existing: SubscriptionEntry? = null
                    if (iterator.hasNext()) {
                        existing = iterator.next()
                        if (existing.topic != topic) {
                            continue
                        }
                    }
                    if (existing != null) {
                        val registryTag: LogTag = SubscriptionRegistry.logTag
                        val warning = StringBuilder(subscribedPrefix).append(topic).append(removeSuffix).toString()
                        val logWarning = if (warning == null) nullFallback else warning
                        Log.warn(registryTag.logTag, logWarning)
                    } else {
                        val entry = SubscriptionEntry(topic, null, null)
                        registry.entries.add(entry)
                        // Keys come from the registry's shared counter, so each added record gets
                        // a fresh number: a counter at 4 yields keyPrefix followed by 4 and leaves
                        // 5 for the next add.
                        val key = StringBuilder(keyPrefix).append(registry.counter.getAndIncrement()).toString()
                        val record = SubscriptionRecord(key, listOf(entry))
                        registry.records.put(key, record)
                        val encoder = registry.encoder
                        val format = SubscriptionFormat.create("", false)
                        val payload = record.payload
                        format.serializersModule
                        // The encoder receives the payload serialized to a JSON string with
                        // SubscriptionPayload's serializer, and its result is cast to Boolean, so
                        // an encoder returning anything else throws ClassCastException here; the
                        // value is only logged.
                        val booleanValue = encoder.invoke(format.encodeToString(SubscriptionPayload.serializer(), payload)) as Boolean
                        val registryTag: LogTag = SubscriptionRegistry.logTag
                        val resultMessage = StringBuilder(resultLabel).append(booleanValue).toString()
                        val resultLogMessage = if (resultMessage == null) nullFallback else resultMessage
                        Log.debug(registryTag.logTag, resultLogMessage)
                    }
                    break
                }
            }
        }
    }

    companion object {
        lateinit var hashLabel: String
        lateinit var logSeparator: String
        lateinit var removeSuffix: String
        lateinit var sessionArgName: String
        lateinit var sessionLabel: String
        lateinit var nullFallback: String
        lateinit var sessionPrefix: String
        lateinit var subscribeLabel: String
        lateinit var suffixLabel: String
        lateinit var illegalStateMessage: String
        lateinit var clientLabel: String
        lateinit var subscribedPrefix: String
        lateinit var lockArgName: String
        lateinit var unsubscribePrefix: String
        lateinit var keyPrefix: String
        lateinit var resultLabel: String

        /**
         * Runs once when the companion is first loaded, assigning every lateinit label before any
         * instance reads them.
         */
        init {
            initStrings(false)
        }

        /**
         * With reversed true, the false pass runs first and then the assignments repeat, so every
         * field ends up with the same decoded value either way.
         */
        fun initStrings(reversed: Boolean) {
            if (reversed) {
                initStrings(false)
            }
            hashLabel = JsonMessage.decode("")
            logSeparator = JsonMessage.decode("")
            removeSuffix = JsonMessage.decode("")
            sessionArgName = JsonMessage.decode("")
            sessionLabel = JsonMessage.decode("")
            nullFallback = JsonMessage.decode("")
            sessionPrefix = JsonMessage.decode("")
            subscribeLabel = JsonMessage.decode("")
            suffixLabel = JsonMessage.decode("")
            illegalStateMessage = JsonMessage.decode("")
            clientLabel = JsonMessage.decode("")
            subscribedPrefix = JsonMessage.decode("")
            lockArgName = JsonMessage.decode("")
            unsubscribePrefix = JsonMessage.decode("")
            keyPrefix = JsonMessage.decode("")
            resultLabel = JsonMessage.decode("")
        }
    }
}
