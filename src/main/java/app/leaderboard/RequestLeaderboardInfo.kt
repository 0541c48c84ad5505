/*
 * Requests summary details for one named leaderboard and maps the GraphQL reply to a
 * LeaderboardInfoResult with a status. requestInfo runs a single query and switches on the reply's
 * typename. It builds a LeaderboardInfo only for the normal leaderboard type, and every other
 * outcome gives a null info with an error status.
 */
package app.leaderboard

import app.graphql.queries.LeaderboardInfoQuery
import app.models.LeaderboardInfo
import app.results.LeaderboardInfoResult
import api.LeaderboardStatus
import app.schema.NgpLeaderboardType
import app.schema.UnknownLeaderboardErrorType
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class RequestLeaderboardInfo(
    private val userAgent: UserAgent,
    private val leaderboardName: String
) {
    suspend fun requestInfo(): LeaderboardInfoResult {
        val query = LeaderboardInfoQuery(leaderboardName)
        return try {
            // An ApolloException thrown while executing, or by dataAssertNoErrors, is caught below
            // and becomes ERROR_INTERNAL.
            val queryRes = userAgent.graphQLRepository.executeQuery(query).dataAssertNoErrors()
            val typeName = queryRes.leaderboard()?.typename()
            val timeFrame = queryRes.leaderboard()?.details()?.count()
            when(typeName) {
                NgpLeaderboardType.type().name -> {
                    // A non-null count also proves that leaderboard() and details() were non-null,
                    // so the !! calls below cannot fail; a null count ends early with
                    // ERROR_UNKNOWN.
                    timeFrame ?: return LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                    val leaderboardData = queryRes.leaderboard()!!.details()!!
                    val leaderboardInfo = LeaderboardInfo(
                        leaderboardData.name(),
                        leaderboardData.count()!!,
                        leaderboardData.occurrence()?.timeRange()?.start?.toString(),
                        leaderboardData.occurrence()?.timeRange()?.end?.toString(),
                    )

                    LeaderboardInfoResult(leaderboardInfo, LeaderboardStatus.OK)
                }
                // The generic UnknownLeaderboardErrorType typename is reported as ERROR_UNKNOWN_LEADERBOARD
                // rather than ERROR_UNKNOWN.
                UnknownLeaderboardErrorType.type().name -> {
                    return LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    // A null typename, as when leaderboard() is absent, also ends up here.
                    Log.error("nf_leaderboard_RequestLeaderboardInfo", "Unknown typename: $typeName")
                    return LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            Log.error("nf_leaderboard_RequestLeaderboardInfo", "ApolloException ${e.localizedMessage}")
            LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }
}
