package websocket

import nrts.topics.SubscriptionEvent

/** Takes the events that arrive on the realtime socket. */
interface EventSink {
    fun dispatchEvent(event: SubscriptionEvent)
}
