package ixrenia

/** The current profile's relationship with another player, stored with the player (its ordinal is logged). */
enum class ConnectionState {
    NONE,
    SUGGESTED,
    OUTGOING_INVITE,
    INCOMING_INVITE,
    INCOMING_INVITE_SEEN,
    CONNECTED,
    BLOCKED
}
