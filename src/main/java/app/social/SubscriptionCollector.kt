/*
 * Collects every topic flow in the handler's sentRequests one after another, passing each event to
 * eventHandler unless the dispatcher marks it as a duplicate for that topic. Collection is
 * sequential, so a flow that never completes holds back later topics; null flows are skipped.
 */
package app.social

import kotlinx.coroutines.flow.FlowCollector
import nrts.topics.SubscriptionEvent

internal class SubscriptionCollector(private val subscriptionHandler: SocialSubscriptionHandler) {
    suspend fun invokeSuspend() {
        val handler = subscriptionHandler
        for ((topic, flow) in handler.sentRequests) {
            flow?.collect(TopicEventCollector(handler, topic))
        }
    }

    private class TopicEventCollector(
        private val owner: SocialSubscriptionHandler,
        private val topic: String,
    ) : FlowCollector<SubscriptionEvent> {
        override suspend fun emit(value: SubscriptionEvent) {
            if (!owner.dispatcher.isDuplicateEvent(topic, value)) {
                owner.eventHandler.handleEvent(topic, value)
            }
        }
    }
}
