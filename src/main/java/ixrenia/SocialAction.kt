package ixrenia

/** What the player did to another player from the social screens; each has its own pending state. */
enum class SocialAction {
    INVITE,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT
}
