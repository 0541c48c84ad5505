package app.results

import api.LeaderboardStatus
import model.LeaderboardPage

/** A page of a leaderboard, when there is one, and the request's status. */
data class LeaderboardPageResult(val page: LeaderboardPage?, val status: LeaderboardStatus)
