/*
 * Runs one EntryQuery for a leaderboard name and position and turns the response into a
 * LeaderboardPage through LeaderboardResultMapper.
 */
package app.leaderboard

import app.graphql.queries.EntryQuery
import app.paging.LeaderboardPage
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Fetches a leaderboard page with [EntryQuery] for the given [position].
 */
class LeaderboardEntryFetcher(
    val leaderboardName: String,
    val position: Int,
    val userAgent: UserAgent
) {
    suspend fun fetchEntry(): LeaderboardPage {
        val response = userAgent.graphQLRepository.execute(EntryQuery(leaderboardName, position))
        // A null anywhere in the leaderboard, entries or node chain yields null here instead of
        // throwing, so parse may receive null page state or entries.
        val pageState = response.dataAssertNoErrors().leaderboard?.pageState
        val entries   = response.dataAssertNoErrors().leaderboard?.entries?.node?.leaderboardEntries
        val result    = LeaderboardResultMapper.parse(pageState, entries)
        return LeaderboardPage(result.entries, result.pageState)
    }
}
