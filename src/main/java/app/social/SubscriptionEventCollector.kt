/*
 * Reacts to subscription status updates for SocialSubscriptionHandler. A TopicRemoved status is
 * logged and, for the echo topic, schedules the handler's echoRunnable, while a TopicError status
 * is only logged. Any other TopicStatus is ignored.
 */
package app.social

import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import nrts.topics.TopicError
import nrts.topics.TopicRemoved
import nrts.topics.TopicStatus

internal class SubscriptionEventCollector(
    private val handler: SocialSubscriptionHandler,
) : FlowCollector<TopicStatus> {
    override suspend fun emit(value: TopicStatus) {
        if (value is TopicRemoved) {
            Log.debug("nf_socialSubscriptionHandler", "Subscription successful! topic: ${value.topicName}")
            // Only the echo topic schedules echoRunnable, 30000 ms (30 seconds) later, on the
            // main-thread handler.
            if (value.topicName == "ngp-sdk-echo") {
                // Each matching echo status posts echoRunnable again, so repeated echo statuses
                // queue repeated runs.
                com.netflix.mediaclient.util.MainThreadHandler.handler.postDelayed(
                    handler.echoRunnable, 30000L
                )
            }
        } else if (value is TopicError) {
            Log.debug("nf_socialSubscriptionHandler", "Subscription failed topic: ${value.topicName}")
        }
    }
}
