package api

/** The outcome of a leaderboard request. */
enum class LeaderboardStatus {
    OK,
    ERROR_UNKNOWN_LEADERBOARD,
    ERROR_ENTRY_NOT_FOUND,
    ERROR_LEADERBOARD_NON_RECURRING,
    ERROR_VERSION_NOT_FOUND,
    ERROR_NETWORK,
    ERROR_INTERNAL,
    ERROR_UNKNOWN,
}
