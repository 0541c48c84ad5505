package app.results

import api.LeaderboardStatus
import app.models.LeaderboardInfo

/** A leaderboard's info, when there is one, and the request's status. */
data class LeaderboardInfoResult(val info: LeaderboardInfo?, val status: LeaderboardStatus)
