package api

import model.LeaderboardPage

/** A page of leaderboard entries, when there is one, and the request's status. */
data class LeaderboardEntriesResult(val page: LeaderboardPage?, val status: LeaderboardStatus)
