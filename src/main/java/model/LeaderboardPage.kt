package model

import api.LeaderboardItem

/** A page of leaderboard entries with the cursors to the pages around it. */
data class LeaderboardPage(
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val leaderboardEntries: List<LeaderboardItem>,
)
