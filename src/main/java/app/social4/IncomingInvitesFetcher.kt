/*
 * Loads invitations sent to the current profile through one GraphQL query and converts each edge's
 * sender into a FetchedPlayer with connection INCOMING_INVITE. fetchIncomingInvites runs the
 * query, hands the edge list to toIncomingInvites, and maps Apollo failures to error codes. Unlike
 * blocked entries, invite entries carry the sender's presence, last-seen date, game details,
 * invite time and presence contexts, all parsed through SocialConstants helpers.
 */
package app.social4

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import app.graphql.queries.IncomingInvitesQuery
import app.graphql.queries.IncomingInviteEdge
import app.graphql.queries.invitedAt

import app.schema.OnlineStatus

import com.netflix.games.social.SocialConstants
import ixrenia.ConnectionState

class IncomingInvitesFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid : String
) {
    private val inviteQuery = IncomingInvitesQuery()

    suspend fun fetchIncomingInvites():  NetflixResult<List<FetchedPlayer>> {
        // Stays null if the request fails before any response arrives. It is non-null when
        // dataAssertNoErrors rejects a response, which lets the catch block read the server's
        // errors.
        var response: ApolloResponse<*>? = null
        return try {
            response = graphQLRepository.executeQuery(inviteQuery)
            toIncomingInvites(response.dataAssertNoErrors.viewer?.incomingInvites?.edges)
        } catch (e: ApolloException) {
            var sdkError = -7
            var returnedErrorMessage : String? = e.localizedMessage
            // server errors on a received response override the exception message
            if (response != null) {
                if (response.errors != null &&
                    response.errors!!.isNotEmpty()) {
                    // A first error with reason INPUT_EXCEEDED_SIZE_LIMIT turns code -7 into
                    // -2001. Any other first error keeps -7 but still supplies its own message.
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
     * A null list is error -1, while an empty list succeeds with no entries. Each FetchedPlayer is
     * owned by currentProfileGuid.
     */
    fun toIncomingInvites(list :List<IncomingInviteEdge>?): NetflixResult<List<FetchedPlayer>> {
        val returnedList = mutableListOf<FetchedPlayer>()
        if (list == null) {
            return NetflixResult.withError(-1, "Empty response from server")
        } else {
            for (element in list) {
                val sender = element.sender
                val format = SocialConstants.dateFormat
                // Only an explicit ONLINE status counts as online; a null presence or any other
                // status maps to OFFLINE. This state is also passed to parseStatusDate.
                val state = if (sender.presenceData.presence?.status == OnlineStatus.ONLINE) PresenceStatus.ONLINE
                else PresenceStatus.OFFLINE
                // Calling toString on a null lastSeen or invitedAt yields the text "null", so the
                // parse helpers receive that string rather than a null value.
                returnedList.add(
                    FetchedPlayer(
                        ownerGuid = currentProfileGuid,
                        playerGuid = sender.profile.guid,
                        connection = ConnectionState.INCOMING_INVITE,
                        playerName = sender.profile.handle2?.handle?.name,
                        avatarUrl = sender.profile.handle2?.avatar?.image?.url,
                        status = state,
                        statusDate = SocialConstants.parseStatusDate(sender.presenceData.presence?.lastSeen.toString(), state),
                        gameTruth = sender.presenceData.presence?.game?.details?.gameTruth,
                        gameId = sender.presenceData.presence?.game?.details?.gameId,
                        invitedTimeStamp = SocialConstants.parseTimestamp(element.invitedAt.toString()),
                        presenceContexts = SocialConstants.parseList(sender.presenceContexts)
                    ) )
            }
            return NetflixResult.withData((returnedList))

        }
    }

}
