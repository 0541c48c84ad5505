package app.social2

/** Who sees the player's game presence: only the player, or its friends too (the menu reads it by position). */
enum class AudienceOption {
    ONLY_YOU,
    ONLY_FRIENDS
}
