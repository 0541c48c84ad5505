/*
 * Runs one RankQuery for a leaderboard name and position and wraps the mapped result in a
 * LeaderboardPage, following the same steps as LeaderboardEntryFetcher.
 */
package app.leaderboard

import app.graphql.queries.RankQuery
import app.paging.LeaderboardPage
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Fetches a leaderboard page with [RankQuery] for the given [position].
 */
class LeaderboardRankFetcher(
    val leaderboardName: String,
    val position: Int,
    val userAgent: UserAgent
) {
    suspend fun fetchRank(): LeaderboardPage {
        val response = userAgent.graphQLRepository.execute(RankQuery(leaderboardName, position))
        // dataAssertNoErrors is called separately for page state and entries on the same response,
        // and a null along either chain reaches parse as null.
        val pageState = response.dataAssertNoErrors().leaderboard?.pageState
        val entries   = response.dataAssertNoErrors().leaderboard?.entries?.node?.leaderboardEntries
        val result    = LeaderboardResultMapper.parse(pageState, entries)
        return LeaderboardPage(result.entries, result.pageState)
    }
}
