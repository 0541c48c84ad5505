package websocket

import app.social.SocialSubscriptionHandler
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import nrts.topics.ClosedState
import nrts.topics.EventReceiver
import nrts.topics.OpenState
import nrts.topics.StateBase
import nrts.topics.SubscriptionEvent
import nrts.topics.Topic
import nrts.topics.TopicError
import nrts.topics.TopicEvent
import nrts.topics.TopicRemoved
import nrts.topics.TopicStatus
import logging.LogTag
import subscriptions.ConnectionState
import subscriptions.SubscriptionEntry

class WebSocketManager(client: WebSocketClient, connectionConfig: ConnectionConfig, val scope: CoroutineScope) :
    EventSink {
    var handler: EventReceiver? = null
    val subscriptionStore = ConnectionState(client, connectionConfig, this)
    val sessions = ConcurrentHashMap<Int, SessionHolder>()
    val events = MutableSharedFlow<TopicStatus>()
    val publicEvents = events
    val commands = MutableSharedFlow<StateBase>()
    val publicCommands = commands

    /** The connection's states, as the realtime client's users read them. */
    val connectionStatus get() = publicCommands

    /** The subscribed topics' entries. */
    val activeSubscriptions: Map<Topic, SubscriptionEntry>
        get() = synchronized(subscriptionStore.registry) { subscriptionStore.registry.entries.associateBy { it.topic } }

    fun unsubscribe(topic: Topic) = removeSession(topic)

    companion object : LogTag() {
        lateinit var sessionTag: String
        lateinit var illegalStateMessage: String

        init {
            initStrings(false)
        }

        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            sessionTag = JsonMessage.decode("")
            illegalStateMessage = JsonMessage.decode("")
        }
    }

    override fun dispatchEvent(event: SubscriptionEvent) {
        val h_ = sessions[event.topic.hashCode()]
        if (h_ != null) {
            scope.launch {
                h_.events.emit(event)
                if (event is TopicEvent) {
                    val k_ = event.topic
                    removeSession(k_)
                }
            }
        } else if (SocialSubscriptionHandler.ECHO_ENABLED) {
            val h = handler
            if (h != null) {
                h as SocialSubscriptionHandler
                h.onEvent(event)
            }
        } else {
            val i: LogTag = Companion
            val s = StringBuilder(JsonMessage.decode("")).append(event.topic).toString()
            val s1 = if (s == null) JsonMessage.decode("") else s
            Log.error(i.logTag, s1)
        }
    }

    fun setConnectionEnabled(enabled: Boolean) {
        scope.launch {
            val state: StateBase = if (enabled) {
                OpenState()
            } else {
                ClosedState()
            }
            commands.emit(state)
        }
    }

    fun publishSession(topic: Topic, enabled: Boolean) {
        scope.launch {
            val status: TopicStatus = if (enabled) {
                TopicRemoved(topic.name)
            } else {
                TopicError(topic.name, sessionTag)
            }
            events.emit(status)
        }
    }

    @Synchronized
    fun removeSession(topic: Topic) {
        val h_ = sessions.remove(topic.hashCode())
        if (h_ != null) {
            val c = h_.job
            if (c != null) {
                c.cancel()
            }
        }
        subscriptionStore.remove(topic)
    }
}
