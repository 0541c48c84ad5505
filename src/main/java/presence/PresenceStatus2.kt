package presence

/** Whether a player in a social list can be played with now. */
enum class PresenceStatus2 {
    Available,
    Away,
    NA
}
