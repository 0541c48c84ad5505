package app.pinot.model

import api.LeaderboardItem

/** Leaderboard entries read from a response, with the response's page state. */
data class ParseResult(val entries: List<LeaderboardItem>, val pageState: PageInfo?)
