/*
 * Fetches one page of leaderboard entries next to a cursor. fetchPage picks the after or before
 * query by direction, and each query method reads page state and entries from its response and
 * passes them to LeaderboardResultMapper. fetchPage then wraps that ParseResult in a
 * LeaderboardPage.
 */
package app.leaderboard

import app.graphql.queries.LeaderboardEntriesAfterQuery
import app.graphql.queries.LeaderboardEntriesBeforeQuery
import app.paging.LeaderboardPage
import app.pinot.model.ParseResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Fetches one leaderboard page, reading entries after or before [cursor]
 * depending on [direction].
 */
class LeaderboardPageFetcher2(
    val leaderboardName: String,
    val cursor: String,
    val limit: Int,
    val direction: FetchDirection,
    val userAgent: UserAgent
) {
    suspend fun fetchPage(): LeaderboardPage {
        // Only AFTER selects the after query; every other FetchDirection value goes to
        // fetchBefore.
        val result = when (direction) {
            FetchDirection.AFTER -> fetchAfter()
            else -> fetchBefore()
        }
        return LeaderboardPage(result.entries, result.pageState)
    }

    /**
     * Public like fetchAfter, so a caller can fetch either side directly without going through
     * direction.
     */
    suspend fun fetchBefore(): ParseResult {
        val response = userAgent.graphQLRepository
            .execute(LeaderboardEntriesBeforeQuery(leaderboardName, limit, cursor))
        val pageState = response.dataAssertNoErrors().leaderboard?.pageState
        val entries   = response.dataAssertNoErrors().leaderboard?.entries?.node?.leaderboardEntries
        return LeaderboardResultMapper.parse(pageState, entries)
    }

    /**
     * Same steps as fetchBefore; only the query class differs, and it takes name, limit and cursor
     * in the same order.
     */
    suspend fun fetchAfter(): ParseResult {
        val response = userAgent.graphQLRepository
            .execute(LeaderboardEntriesAfterQuery(leaderboardName, limit, cursor))
        val pageState = response.dataAssertNoErrors().leaderboard?.pageState
        val entries   = response.dataAssertNoErrors().leaderboard?.entries?.node?.leaderboardEntries
        return LeaderboardResultMapper.parse(pageState, entries)
    }
}
