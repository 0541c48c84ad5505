/*
 * Runs PlayerEntryQuery for the named leaderboard and turns its single node into a
 * PlayerEntryResult, which carries an entry only when the status is OK. Dispatch has two levels.
 * The node typename picks the standard treatment branch, the unknown-leaderboard status or an
 * error. Inside that branch, the entry data typename picks a built entry or a not-found status.
 */
package app.leaderboard

import api.LeaderboardStatus
import api.PlayerEntryResult
import queries.PlayerEntryQuery
import app.schema.EntryNotFoundAdapter
import app.schema.LeaderboardEntryAdapter
import app.schema.NgpLeaderboardType
import app.schema.ObjectTypeDataNine
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import api.LeaderboardEntry

/**
 * This is the same tag string as in CurrentPlayerEntryRequest, so log lines from both requests
 * share it.
 */
private const val TAG = "nf_leaderboard_RequestCurrentPlayerEntry"

class PlayerEntryRequest(val userAgent: UserAgent, val leaderboardName: String) {

    suspend fun fetchPlayerEntry(): PlayerEntryResult {
        val response =
            userAgent.graphQLRepository.execute(query = PlayerEntryQuery(leaderboardName))
        // The fetch and the error assertion sit outside the try below, so their exceptions
        // propagate to the caller unchanged.
        val node = response.dataAssertNoErrors().node

        return try {
            when (node?.typename) {
                NgpLeaderboardType.type().name -> {
                    val entryData = node?.fragment?.entryData
                    when (entryData?.typename) {
                        LeaderboardEntryAdapter.type().name -> {
                            val entry = entryData?.entry
                            // A matching typename with a null entry yields ERROR_UNKNOWN.
                            if (entry != null) {
                                val leaderboardEntry = LeaderboardEntry(
                                    position = entry.position,
                                    rank = entry.rank,
                                    statValue = LeaderboardUtils.toLong(entry.statValue),
                                    playerName = entry.player.node.name,
                                    playerHandle = entry.player.node.identity?.handle?.fullHandle,
                                )
                                PlayerEntryResult(leaderboardEntry, LeaderboardStatus.OK)
                            } else PlayerEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                        }

                        EntryNotFoundAdapter.type().name -> PlayerEntryResult(null, LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)

                        else -> {
                            Log.error(
                                TAG,
                                "Unknown typename: ${
                                    entryData?.typename
                                }",
                            )
                            PlayerEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                        }
                    }
                }

                ObjectTypeDataNine.type().name -> PlayerEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)

                else -> {
                    Log.error(
                        TAG,
                        "Unknown typename: ${
                            node?.typename
                        }",
                    )
                    // Reached for any unlisted node typename and for a null node.
                    PlayerEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            PlayerEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
