/*
 * Loads the current profile's blocked players through one GraphQL query and turns each returned
 * edge into a FetchedPlayer owned by the profile guid given at construction. fetchBlockedPlayers
 * runs the query and passes the edge list to toBlockedPlayers, which can also be called directly
 * on edges already in hand. Failures come back as an error result rather than an exception: Apollo
 * exceptions are mapped to numeric codes in the catch block, and a missing edge list becomes code
 * -1.
 */
package app.social4

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import app.graphql.queries.BlockedEdge
import app.graphql.queries.BlockedPlayersQuery

import ixrenia.ConnectionState

class BlockedPlayersFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid : String
) {
    /**
     * Built once with no arguments and reused by every fetchBlockedPlayers call.
     */
    private val blockedQuery = BlockedPlayersQuery()

    suspend fun fetchBlockedPlayers():  NetflixResult<List<FetchedPlayer>> {
        // Declared outside the try so the catch block can tell whether a response arrived. It
        // stays null when executeQuery itself throws, and it is set when dataAssertNoErrors throws
        // on a response that carries errors.
        var response: ApolloResponse<*>? = null
        return try {
            response = graphQLRepository.executeQuery(blockedQuery)
            toBlockedPlayers(response.dataAssertNoErrors.viewer?.blockedPlayers?.edges)

        } catch (e: ApolloException) {
            var sdkError = -7
            var returnedErrorMessage : String? = e.localizedMessage
            // server errors on a received response override the exception message
            if (response != null) {
                if (response.errors != null &&
                    response.errors!!.isNotEmpty()) {
                    // Only the first error is examined. For example, a first error whose
                    // extensions reason is INPUT_EXCEEDED_SIZE_LIMIT turns -7 into -2001, and its
                    // message replaces the exception's.
                    if (response.errors!![0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        sdkError = -2001
                    }
                    returnedErrorMessage = response.errors!![0].message
                }
            }
            NetflixResult.withError(sdkError, returnedErrorMessage)
        }
    }

    /**
     * A null list is treated as an empty server reply and yields error -1, while an empty list
     * yields a successful empty result. Every entry gets BLOCKED connection, OFFLINE status and no
     * game, date or invite data. Name and avatar are null when handle2 or any part along its path
     * is missing.
     */
    fun toBlockedPlayers(list :List<BlockedEdge>?): NetflixResult<List<FetchedPlayer>> {
        val returnedList = mutableListOf<FetchedPlayer>()
        if (list == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        } else {
            for (element in list) {
                returnedList.add(
                    FetchedPlayer(
                        ownerGuid = currentProfileGuid,
                        playerGuid = element.node.profile.guid,
                        connection = ConnectionState.BLOCKED,
                        playerName = element.node.profile.handle2?.handle?.name,
                        avatarUrl = element.node.profile.handle2?.avatar?.image?.url,
                        status = PresenceStatus.OFFLINE,
                        statusDate = null,
                        gameTruth = null,
                        gameId = null,
                        invitedTimeStamp = null,
                        presenceContexts = null
                    ) )
            }
            return NetflixResult.withData((returnedList))
        }

    }

}
