/*
 * Runs PlayerCentricEntriesQuery for a leaderboard and entry count, then converts the response
 * through LeaderboardUtils.getPlayerCentricResult into a LeaderboardEntriesResult. The outer node
 * typename, the edge node's typename and its entries all come from the same response.
 */
package app.leaderboard

import api.LeaderboardEntriesResult
import queries.PlayerCentricEntriesQuery
import com.netflix.mediaclient.service.user.UserAgent

class PlayerCentricEntriesRequest(
    val leaderboardName: String,
    val entryCount: Int,
    val userAgent: UserAgent,
) {
    suspend fun fetchPlayerCentricEntries(): LeaderboardEntriesResult {
        val response = userAgent.graphQLRepository.execute(
            query = PlayerCentricEntriesQuery(
                leaderboardName = leaderboardName,
                entryCount = entryCount,
            ),
        )
        // Errors in the response make dataAssertNoErrors throw, so the exception escapes this
        // suspend function instead of becoming a status.
        val typeName = response.dataAssertNoErrors().node?.typename
        val playerCentricResult = LeaderboardUtils.getPlayerCentricResult(
            typeName,
            response.dataAssertNoErrors().node?.fragment?.edgeNode?.typename,
            response.dataAssertNoErrors().node?.fragment?.edgeNode?.entries,
        )
        // The page is null for every status except OK.
        return LeaderboardEntriesResult(playerCentricResult.data, playerCentricResult.status)
    }
}
