package app.models

import api.LeaderboardStatus
import model.LeaderboardPage

/** A page response mapped: the page, when there is one, and its status. */
data class LeaderboardPageResponse(val page: LeaderboardPage?, val status: LeaderboardStatus)
