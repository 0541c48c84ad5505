/*
 * Fetches one page of leaderboard entries next to a cursor, in the direction fixed at
 * construction. fetch picks the after or before GraphQL query and runs it through the user agent's
 * GraphQL repository. LeaderboardResultMapper turns the leaderboard typename and entry list into a
 * page and status, which are copied into a LeaderboardPageResult.
 */
package app.leaderboard

import app.graphql.queries.LeaderboardPageAfterQuery
import app.graphql.queries.LeaderboardPageBeforeQuery
import app.models.LeaderboardPageResponse
import app.results.LeaderboardPageResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent

class LeaderboardPageFetcher(
    private val leaderboardName: String,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardPageResult {
        // Any direction other than AFTER runs the before query, not just BEFORE.
        val res = if (direction == FetchDirection.AFTER) {
            fetchAfter()
        } else {
            fetchBefore()
        }
        return LeaderboardPageResult(res.page, res.status)
    }

    suspend fun fetchBefore(): LeaderboardPageResponse {
        val query = LeaderboardPageBeforeQuery(leaderboardName, count, cursor)
        val queryRes = userAgent.graphQLRepository.executeQuery(query)

        // A null anywhere in either optional chain passes null to the mapper and does not throw
        // here.
        return LeaderboardResultMapper.toPageResponse(
            queryRes.dataAssertNoErrors().leaderboard()?.typename(),
            queryRes.dataAssertNoErrors().leaderboard()?.details()?.entries()?.leaderboardEntries()
        )
    }

    suspend fun fetchAfter(): LeaderboardPageResponse {
        val query = LeaderboardPageAfterQuery(leaderboardName, count, cursor)
        val queryRes = userAgent.graphQLRepository.executeQuery(query)

        return LeaderboardResultMapper.toPageResponse(
            queryRes.dataAssertNoErrors().leaderboard()?.typename(),
            queryRes.dataAssertNoErrors().leaderboard()?.details()?.entries()?.leaderboardEntries()
        )
    }
}
