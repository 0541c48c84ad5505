package app.social

/** The kinds of social realtime event, each known by a fragment of its topic's name. */
enum class TopicType(val topicFragment: String) {
    BLOCKED("player-blocked"),
    UNBLOCKED("player-unblocked"),
    INVITE_RECEIVED("invite-received"),
    INVITE_ACCEPTED("invite-accepted"),
    INVITE_WITHDRAWN("invite-withdrawn"),
    FRIENDSHIP_REMOVED("friendship-removed"),
    PRESENCE("presence")
}
