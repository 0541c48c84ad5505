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

class ConnectionStateCollector(private val manager: WebSocketManager, private val session: Topic) {
    suspend fun handleState(flag: Boolean) {
        if (!flag && manager.subscriptionStore.connected) {
            val i: LogTag = WebSocketManager.Companion
            val d1 = session
            val s = StringBuilder(subscribeLabel).append(d1.hashCode()).append(sessionLabel).append(d1).append(hashLabel).append(manager.subscriptionStore.connected).append(logSeparator).append(flag).append(suffixLabel).toString()
            val s1 = if (s == null) nullFallback else s
            Log.debug(i.logTag, s1)
            manager.subscriptionStore.remove(session)
        } else {
            val i: LogTag = WebSocketManager.Companion
            val d1 = session
            val c1 = manager
            val s = StringBuilder(unsubscribePrefix).append(d1.hashCode()).append(sessionLabel).append(d1).append(clientLabel).append(c1.subscriptionStore.connected).append(logSeparator).append(flag).append(',').toString()
            val s1 = if (s == null) nullFallback else s
            Log.debug(i.logTag, s1)
            val b2: ConnectionState = manager.subscriptionStore
            val d2 = session
            val g1: LogTag = ConnectionState.logTag
            val s2 = StringBuilder(sessionPrefix).append(d2).toString()
            val s3 = if (s2 == null) nullFallback else s2
            Log.debug(g1.logTag, s3)
            val d3 = b2.registry
            synchronized(d3) {
                // Adds an entry for the topic only if none exists yet; an existing one is just reported
                val iterator = d3.entries.iterator()
                while (true) {
                    var o1: SubscriptionEntry? = null
                    if (iterator.hasNext()) {
                        o1 = iterator.next()
                        if (o1.topic != d2) {
                            continue
                        }
                    }
                    if (o1 != null) {
                        val e: LogTag = SubscriptionRegistry.logTag
                        val s4 = StringBuilder(subscribedPrefix).append(d2).append(removeSuffix).toString()
                        val s5 = if (s4 == null) nullFallback else s4
                        Log.warn(e.logTag, s5)
                    } else {
                        val n_ = SubscriptionEntry(d2, null, null)
                        d3.entries.add(n_)
                        val s4 = StringBuilder(keyPrefix).append(d3.counter.getAndIncrement()).toString()
                        val l_ = SubscriptionRecord(s4, listOf(n_))
                        d3.records.put(s4, l_)
                        val a3 = d3.encoder
                        val format = SubscriptionFormat.create("", false)
                        val c3 = l_.payload
                        format.serializersModule
                        val booleanValue = a3.invoke(format.encodeToString(SubscriptionPayload.serializer(), c3)) as Boolean
                        val e: LogTag = SubscriptionRegistry.logTag
                        val s5 = StringBuilder(resultLabel).append(booleanValue).toString()
                        val s6 = if (s5 == null) nullFallback else s5
                        Log.debug(e.logTag, s6)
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

        init {
            initStrings(false)
        }

        fun initStrings(z: Boolean) {
            if (z) {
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
