package ixrenia

/** The current profile's relationship with another player, stored with the player (its ordinal is logged). */
enum class SocialRelationship {
    NONE,
    SUGGESTED,
    OUTGOING_INVITE,
    INCOMING_INVITE,
    INCOMING_INVITE_SEEN,
    CONNECTED,
    BLOCKED
}

/** The name the social code gives [SocialRelationship]. */
typealias ConnectionState = SocialRelationship
