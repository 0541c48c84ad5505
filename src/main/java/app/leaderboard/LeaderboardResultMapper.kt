package app.leaderboard

import app.models.LeaderboardPageResponse
import app.pinot.model.LeaderboardEntries
import app.pinot.model.PageInfo
import app.pinot.model.ParseResult
import app.schema.NgpLeaderboardType

/** Maps the leaderboard page responses onto the page types their fetchers hand on. */
object LeaderboardResultMapper {
    /** The page of a leaderboard response, or the status of why there is none. */
    fun toPageResponse(typename: String?, entries: LeaderboardEntries?): LeaderboardPageResponse {
        val result = LeaderboardUtils.getLeaderboardResult(typename, entries)
        return LeaderboardPageResponse(result.data, result.status)
    }

    /** The entries of a page, in order, with the page state (none when the leaderboard has none). */
    fun parse(pageState: PageInfo?, entries: LeaderboardEntries?): ParseResult {
        val page = LeaderboardUtils.getLeaderboardResult(NgpLeaderboardType.type().name, entries).data
        return ParseResult(page?.leaderboardEntries.orEmpty(), pageState)
    }
}
