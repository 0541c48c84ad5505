package presence

/** A player's presence as the social screens show it; NA when it is not known or not shared. */
enum class PresenceStatus2 {
    Available,
    Away,
    NA
}
