/*
 * Coordinates a realtime connection's topic sessions, routing incoming subscription events and
 * publishing connection and topic states through shared flows. It owns the ConnectionState store
 * built from the client and config, and passes itself to that store as its event sink.
 * dispatchEvent hands each event to the session kept for its topic, and removeSession cancels that
 * session's job and drops the topic from the store.
 */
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
    /**
     * Keyed by topic.hashCode(), the same key that dispatchEvent looks up and removeSession
     * removes.
     */
    val sessions = ConcurrentHashMap<Int, SessionHolder>()
    /**
     * Both flows are created with no replay and no extra buffer, so emit waits for current
     * subscribers, and an event emitted while nobody is subscribed is lost.
     */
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

        fun initStrings(reversed: Boolean) {
            if (reversed) {
                initStrings(false)
            }
            sessionTag = JsonMessage.decode("")
            illegalStateMessage = JsonMessage.decode("")
        }
    }

    override fun dispatchEvent(event: SubscriptionEvent) {
        val session = sessions[event.topic.hashCode()]
        if (session != null) {
            scope.launch {
                session.events.emit(event)
                // A TopicEvent ends the topic, so the session is removed, its job cancelled and
                // the topic dropped from the store only after the session has received the event.
                if (event is TopicEvent) {
                    removeSession(event.topic)
                }
            }
        } else if (SocialSubscriptionHandler.ECHO_ENABLED) {
            val receiver = handler
            if (receiver != null) {
                receiver as SocialSubscriptionHandler
                receiver.onEvent(event)
            }
        } else {
            val managerTag: LogTag = Companion
            val message = StringBuilder(JsonMessage.decode("")).append(event.topic).toString()
            val logMessage = if (message == null) JsonMessage.decode("") else message
            Log.error(managerTag.logTag, logMessage)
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

    /**
     * Synchronized on the manager, so removals run one at a time; the store removal runs even when
     * no session was found for the topic.
     */
    @Synchronized
    fun removeSession(topic: Topic) {
        val session = sessions.remove(topic.hashCode())
        if (session != null) {
            val job = session.job
            if (job != null) {
                job.cancel()
            }
        }
        subscriptionStore.remove(topic)
    }
}
