package app.social

import nrts.topics.SubscriptionEvent

/** Subscriber of the social realtime topics. */
object NrtsKeyedSubscriber {
    /** Handles a social event of [topic]. */
    interface SocialEventSink {
        fun handleEvent(topic: String, event: SubscriptionEvent)
    }
}
