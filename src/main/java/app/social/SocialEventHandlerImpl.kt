package app.social

import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nrts.topics.SubscriptionEvent
import nrts.topics.SubscriptionUpdate
import org.json.JSONObject
import ixrenia.SocialApiWrapper

/**
 * Accepts social events from NrtsKeyedSubscriber for handling through the SocialEventCallback.
 */
class SocialEventHandlerImpl:
    NrtsKeyedSubscriber.SocialEventSink {

    /**
     * Must be set true before events arrive; until then every event is logged and dropped.
     */
    var initialized = false
    /**
     * Both socialApi and callback may be null. The handlers try socialApi first and fall back to
     * callback, and drop the update when both are null.
     */
    var socialApi : SocialApiWrapper? = null
    var callback : SocialEventCallback? = null

    override fun handleEvent(
        topic: String,
        event: SubscriptionEvent
    ) {

        // Sanity check
        if (!initialized) {
            Log.error(TAG, "Not initialized,$topic, $event")
            return
        }

        // Skip everything from ngp-sdk-echo
        if (topic.contains("ngp-sdk-echo")) {
            return
        }

        // Only SubscriptionUpdate events are handled; any other event type is ignored without
        // logging.
        if(event is SubscriptionUpdate) {
            // Data is a JSON object, with fields targetTopic, targetPlayerId, playerId, updatedAt
            val json = event.data.json
            // A missing targetTopic falls back to the subscription topic, and a missing updatedAt
            // falls back to the time of receipt.
            val targetTopic = json.optString(FIELD_TARGET_TOPIC, topic)
            // optString returns "" for absent keys, so the empty check below also catches missing
            // fields.
            val targetPlayerId = json.optString(FIELD_TARGET_PLAYER_ID)
            val playerId = json.optString(FIELD_PLAYER_ID)
            val updatedAt = json.optLong(FIELD_UPDATED_AT, System.currentTimeMillis())
            // Events with a missing or empty targetPlayerId or playerId are dropped
            if(targetPlayerId.isEmpty() || playerId.isEmpty()) {
                return
            }
            val eventData = SocialEventData(
                targetTopic,
                targetPlayerId,
                playerId,
                updatedAt
            )
            // Match topic to TopicType
            val  socialEvent = TopicType.values().firstOrNull { topic.contains(it.topicFragment) }
            when(socialEvent) {
                TopicType.BLOCKED -> handleBlockedEvent(socialEvent, eventData, json)
                TopicType.UNBLOCKED -> handleUnblockedEvent(socialEvent, eventData, json)
                TopicType.INVITE_RECEIVED -> handleInviteReceivedEvent(socialEvent, eventData, json)
                TopicType.INVITE_ACCEPTED -> handleInviteAcceptedEvent(socialEvent, eventData, json)
                TopicType.INVITE_WITHDRAWN -> handleInviteWithdrawnEvent(socialEvent, eventData, json)
                TopicType.FRIENDSHIP_REMOVED -> handleFriendshipRemovedEvent(socialEvent, eventData, json)
                // Presence gets the raw update rather than the TopicType, because its status comes
                // from presenceState.
                TopicType.PRESENCE -> handlePresenceEvent(event, eventData, json)
                else -> Log.warn(TAG, "Unhandled topic: $socialEvent, $eventData")
            }
            return
        }
    }

    /**
     * Handles a presence update event by updating the player's online status through the social API,
     * or, without one, asks the callback to reload connected friends.
     */
    private fun handlePresenceEvent(
        topicData: SubscriptionUpdate,
        eventData: SocialEventData,
        json: JSONObject
    ) {
        Log.debug(TAG, "handlePresenceEvent: topicData: $topicData, eventData: $eventData")
        // The comparison is exact and case-sensitive: any other value, or a missing field, counts
        // as OFFLINE.
        val status = if (json.optString(FIELD_PRESENCE_STATE) == "ONLINE") PresenceStatus.ONLINE else PresenceStatus.OFFLINE

        // Launch a coroutine to apply the update asynchronously
        CoroutineScope(Dispatchers.IO).launch {
            // socialApi and callback are read when the coroutine runs, not when the event arrived.
            socialApi?.let {
                it.updatePresence(
                    eventData.topic,
                    eventData.targetPlayerId,
                    status,
                    eventData.updatedAt
                )
            } ?: run {
                // Without a social API, let the callback reload instead
                callback?.loadConnectedFriends()
            }
        }
    }

    /**
     * Handles an event where a player received a friend invite.
     */
    private fun handleInviteReceivedEvent(
        socialEvent: TopicType?,
        eventData: SocialEventData,
        json: JSONObject
    ) {
        Log.debug(TAG, "handleInviteReceivedEvent: socialEvent: $socialEvent, eventData: $eventData")

        // Launch a coroutine to apply the update asynchronously
        CoroutineScope(Dispatchers.IO).launch {
            socialApi?.let {
                // The stored status is derived from the event's TopicType.
                it.updateStatus(
                    topic = eventData.topic,
                    targetPlayerId = eventData.targetPlayerId,
                    status = SocialStatusMapper.toSocialStatus(socialEvent)
                )
            } ?: run {
                // Without a social API, let the callback reload instead
                callback?.loadIncomingInvites()
            }
        }
    }

    /**
     * Handles an event where an invite to be friends was accepted.
     */
    private fun handleInviteAcceptedEvent(
        socialEvent: TopicType?,
        eventData: SocialEventData,
        json: JSONObject
    ) {
        Log.debug(TAG, "handleInviteAcceptedEvent: socialEvent: $socialEvent, eventData: $eventData")

        // Launch a coroutine to apply the update asynchronously
        CoroutineScope(Dispatchers.IO).launch {
            socialApi?.let {
                it.updateStatus(
                    topic = eventData.topic,
                    targetPlayerId = eventData.targetPlayerId,
                    status = SocialStatusMapper.toSocialStatus(socialEvent)
                )
            } ?: run {
                // Without a social API, let the callback reload instead
                callback?.loadConnectedFriends()
            }
        }
    }

    /**
     * Handles an event where a player was blocked.
     */
    private fun handleBlockedEvent(
        socialEvent: TopicType?,
        eventData: SocialEventData,
        json: JSONObject
    ) {
        Log.debug(TAG, "handleBlockedEvent: socialEvent: $socialEvent, eventData: $eventData")

        // Launch a coroutine to apply the update asynchronously
        CoroutineScope(Dispatchers.IO).launch {
            socialApi?.let {
                it.updateStatus(
                    topic = eventData.topic,
                    targetPlayerId = eventData.targetPlayerId,
                    status = SocialStatusMapper.toSocialStatus(socialEvent)
                )
            } ?: run {
                // Without a social API, let the callback reload instead
                callback?.loadIncomingInvites()
            }
        }
    }

    /**
     * Not handled yet; the event is only logged.
     */
    private fun handleUnblockedEvent(
        socialEvent: TopicType?,
        eventData: SocialEventData,
        json: JSONObject
    ) {
        Log.debug(TAG, "todo handleUnblockedEvent: $eventData")
    }

    private fun handleInviteWithdrawnEvent(
        socialEvent: TopicType?,
        eventData: SocialEventData,
        json: JSONObject
    ) {
        Log.debug(TAG, "todo handleInviteWithdrawnEvent: $eventData")
    }

    private fun handleFriendshipRemovedEvent(
        type: TopicType?,
        eventData: SocialEventData,
        json: JSONObject
    ) {
        Log.debug(TAG, "todo handleFriendshipRemovedEvent: $eventData")
    }

    private companion object {
        const val TAG = "nf_SocialNrtsEventHandlerImpl"
        /**
         * These keys must match the field names in the update's JSON payload.
         */
        const val FIELD_TARGET_TOPIC = "targetTopic"
        const val FIELD_TARGET_PLAYER_ID = "targetPlayerId"
        const val FIELD_PLAYER_ID = "playerId"
        const val FIELD_UPDATED_AT = "updatedAt"
        const val FIELD_PRESENCE_STATE = "presenceState"
    }
}
