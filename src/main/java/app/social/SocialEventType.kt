package app.social

/** The social topics the SDK subscribes to, with the event kind each carries; [LEFT] is the echo topic. */
enum class SocialEventType(private val topicType: TopicType?) {
    REJECTED(TopicType.BLOCKED),
    JOINED(TopicType.UNBLOCKED),
    INVITED_BY(TopicType.INVITE_RECEIVED),
    NOT_INVITED(TopicType.INVITE_WITHDRAWN),
    CONNECTED(TopicType.INVITE_ACCEPTED),
    UNJOINED(TopicType.FRIENDSHIP_REMOVED),
    OFFLINE(TopicType.PRESENCE),
    LEFT(null);

    fun topicName(): String = "ngp-sdk-" + (topicType?.topicFragment ?: "echo")

    companion object {
        fun of(topicType: TopicType?): SocialEventType = values().first { it.topicType == topicType }
    }
}
