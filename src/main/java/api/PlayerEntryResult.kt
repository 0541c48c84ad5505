package api

/** A player's entry in a leaderboard, when there is one, and the request's status. */
data class PlayerEntryResult(val entry: LeaderboardEntry?, val status: LeaderboardStatus)
