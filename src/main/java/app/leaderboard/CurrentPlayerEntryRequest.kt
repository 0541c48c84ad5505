/*
 * Fetches one leaderboard entry for the current player by running CurrentPlayerEntryQuery and
 * converting the response into a PlayerEntryResult. The outer node typename chooses between
 * reading entry data, an unknown-leaderboard status, or an error. Inside the standard treatment
 * type, a second typename chooses between a built LeaderboardEntry and a not-found status.
 */
package app.leaderboard

import api.LeaderboardStatus
import api.PlayerEntryResult
import queries.CurrentPlayerEntryQuery
import app.schema.EntryNotFoundAdapter
import app.schema.LeaderboardEntryAdapter
import app.schema.NgpLeaderboardType
import app.schema.ObjectTypeDataNine
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import api.LeaderboardEntry

private const val TAG = "nf_leaderboard_RequestCurrentPlayerEntry"

class CurrentPlayerEntryRequest(val userAgent: UserAgent, val leaderboardName: String) {

    suspend fun fetchCurrentPlayerEntry(): PlayerEntryResult {
        val response =
            userAgent.graphQLRepository.execute(query = CurrentPlayerEntryQuery(leaderboardName))
        // execute and dataAssertNoErrors run before the try, so any exception they throw reaches
        // the caller rather than becoming ERROR_INTERNAL.
        val node = response.dataAssertNoErrors().node

        return try {
            when (node?.typename) {
                NgpLeaderboardType.type().name -> {
                    val entryData = node?.fragment?.entryData
                    when (entryData?.typename) {
                        LeaderboardEntryAdapter.type().name -> {
                            val entry = entryData?.entry
                            // The entry typename can match while the entry itself is null; that
                            // case is reported as ERROR_UNKNOWN rather than OK.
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
                    // A null node also lands here, since its typename is null.
                    PlayerEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            Log.error(TAG, "ApolloException ${e.localizedMessage}")
            PlayerEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
