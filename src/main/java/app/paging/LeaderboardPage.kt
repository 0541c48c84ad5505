package app.paging

import api.LeaderboardItem
import app.pinot.model.PageInfo

/** A page of leaderboard entries and the state of the paging around it. */
data class LeaderboardPage(val entries: List<LeaderboardItem>, val pageState: PageInfo?)
