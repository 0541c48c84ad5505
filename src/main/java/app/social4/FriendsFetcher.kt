package app.social4

import app.graphql.queries.FriendEdge
import app.graphql.queries.FriendsData
import app.schema.OnlineStatus
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialConstants
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import ixrenia.ConnectionState

/**
 * Builds the entries owned by currentProfileGuid from a social list query ([FriendsQuery][app.graphql.queries.FriendsQuery]
 * or [SuggestedFriendsQuery][app.graphql.queries.SuggestedFriendsQuery]), each in [connection]; errors as the
 * invites fetcher gives them.
 */
class FriendsFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid: String,
    private val query: Query<FriendsData>,
    private val connection: ConnectionState,
) {
    suspend fun fetchPlayers(): NetflixResult<List<FetchedPlayer>> {
        var response: ApolloResponse<FriendsData>? = null
        return try {
            response = graphQLRepository.executeQuery(query)
            toPlayers(response.dataAssertNoErrors.viewer?.players?.edges)
        } catch (e: ApolloException) {
            val error = response?.errors?.firstOrNull()
            val sdkError = if (error?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
            NetflixResult.withError(sdkError, error?.message ?: e.localizedMessage)
        }
    }

    private fun toPlayers(list: List<FriendEdge>?): NetflixResult<List<FetchedPlayer>> {
        if (list == null) return NetflixResult.withError(-1, "Empty response from server")
        return NetflixResult.withData(list.map { edge ->
            val player = edge.node
            val presence = player.presenceData.presence
            val state = if (presence?.status == OnlineStatus.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
            FetchedPlayer(
                ownerGuid = currentProfileGuid,
                playerGuid = player.profile.guid,
                connection = connection,
                playerName = player.profile.handle2?.handle?.name,
                avatarUrl = player.profile.handle2?.avatar?.image?.url,
                status = state,
                statusDate = SocialConstants.parseStatusDate(presence?.lastSeen.toString(), state),
                gameTruth = presence?.game?.details?.gameTruth,
                gameId = presence?.game?.details?.gameId,
                invitedTimeStamp = null,
                presenceContexts = SocialConstants.parseList(player.presenceContexts)
            )
        })
    }
}
