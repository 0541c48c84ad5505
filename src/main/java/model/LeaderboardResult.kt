package model

import api.LeaderboardStatus

/** A leaderboard response mapped: its status and, when OK, its page. */
data class LeaderboardResult(val status: LeaderboardStatus, val data: LeaderboardPage?)
