package app.models

/** A leaderboard: its name, how many entries it has and the time its current occurrence spans. */
data class LeaderboardInfo(val name: String, val count: Int, val start: String?, val end: String?)
