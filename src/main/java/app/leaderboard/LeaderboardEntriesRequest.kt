/*
 * Fetches a page of leaderboard entries by running LeaderboardEntriesQuery with the name and entry
 * count. LeaderboardUtils.getPlayerCentricResult then maps the outer typename, inner typename and
 * entries to a status and a page.
 */
package app.leaderboard

import api.LeaderboardEntriesResult
import queries.LeaderboardEntriesQuery
import com.netflix.mediaclient.service.user.UserAgent

class LeaderboardEntriesRequest(
    val leaderboardName: String,
    val entryCount: Int,
    val userAgent: UserAgent
) {
    suspend fun fetchLeaderboardEntries(): LeaderboardEntriesResult {
        val response = userAgent.graphQLRepository.execute(query = LeaderboardEntriesQuery(leaderboardName = leaderboardName, entryCount = entryCount))
        // Each dataAssertNoErrors call on the same response must succeed; a failure throws here,
        // before any status mapping.
        val typeName = response.dataAssertNoErrors().node?.typename
        val playerCentricResult = LeaderboardUtils.getPlayerCentricResult(
            typeName,
            response.dataAssertNoErrors().node?.fragment?.edgeNode?.typename,
            response.dataAssertNoErrors().node?.fragment?.edgeNode?.entries
        )
        // Field order is swapped: data first, then status.
        return LeaderboardEntriesResult(playerCentricResult.data, playerCentricResult.status)
    }
}
