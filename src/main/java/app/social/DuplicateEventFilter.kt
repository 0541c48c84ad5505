package app.social

import nrts.topics.SubscriptionEvent
import nrts.topics.SubscriptionUpdate

/**
 * Tracks the last seen [SubscriptionEvent] per topic and identifies duplicates.
 *
 * A duplicate is defined as a [SubscriptionUpdate] that shares the same topic name,
 * `updatedAt` timestamp, and subscription ID with the most recently seen event
 * for that topic.
 *
 * Not thread-safe.
 */
class DuplicateEventFilter {

    private val lastEventByTopic: LinkedHashMap<String, SubscriptionEvent?> = linkedMapOf()

    /**
     * Adds an empty entry for each of [msgTypes] that isn't tracked yet.
     */
    fun registerMessageTypes(msgTypes: ArrayList<String>) {
        for (msgType in msgTypes) {
            lastEventByTopic.putIfAbsent(msgType, null)
        }
    }

    fun isDuplicateEvent(topicName: String, nrtsEvent: SubscriptionEvent): Boolean {
        if (nrtsEvent is SubscriptionUpdate) {
            val lastEvent = lastEventByTopic[topicName] as SubscriptionUpdate?
            if (lastEvent == null) {
                // The first update seen for a topic is never a duplicate.
                lastEventByTopic[topicName] = nrtsEvent
                return false
            }
            val event = nrtsEvent
            // Compares only against the immediately previous update, so A, B, A is not flagged.
            val isDuplicate = lastEvent.topic == event.topic
                    && lastEvent.updatedAt == event.updatedAt
                    && lastEvent.subscriptionId == event.subscriptionId
            // Always stored, duplicate or not, so the next check compares against this one.
            lastEventByTopic[topicName] = nrtsEvent
            return isDuplicate
        }
        // Non-update events are never duplicates and leave the stored event untouched.
        return false
    }
}
