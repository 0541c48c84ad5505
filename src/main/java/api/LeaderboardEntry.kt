package api

/** One row of a leaderboard: where the player stands and with what stat value. */
data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    val statValue: Long,
    val playerName: String?,
    val playerHandle: String?,
)

/** A leaderboard row as pages list it. */
typealias LeaderboardItem = LeaderboardEntry
