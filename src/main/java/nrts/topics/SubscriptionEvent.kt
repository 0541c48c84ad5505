package nrts.topics

/** An event the realtime server sends for a subscribed topic. */
interface SubscriptionEvent {
    val topic: Topic
}
