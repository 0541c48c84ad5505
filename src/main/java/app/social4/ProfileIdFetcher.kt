/*
 * Runs a mutation that sends the player id given at construction and returns an id from the
 * server, mapping the payload's union branch to a success or error result. fetchProfileId performs
 * the call, and toProfileIdResult chooses the branch by __typename. Apollo exceptions become -7
 * with the exception's message.
 */
package app.social4

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import app.graphql.queries.ProfileIdMutation
import app.graphql.queries.ProfileIdPayload

import app.schema.IconVariantAdapter
import app.schema.LocalizedDescriptionAdapter
import app.schema.LockedAchievementAdapter
import app.schema.ProfileIdInput
import app.schema.UnlockedAchievementAdapter

class ProfileIdFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val playerId: String
) {
    suspend fun fetchProfileId(): NetflixResult<SocialOperationResult> =
        try {
            val profileIdResponse = graphQLRepository.executeMutation(ProfileIdMutation(ProfileIdInput(playerId))).dataAssertNoErrors
            toProfileIdResult(profileIdResponse.payload)
        } catch (e: ApolloException) {
            NetflixResult.withError(-7, e.localizedMessage)
        }

    /**
     * A null payload is error -1. Only the IconVariantAdapter branch can succeed, and only with a
     * non-null id. The LockedAchievementAdapter, UnlockedAchievementAdapter and
     * LocalizedDescriptionAdapter branches return -6101, -6102 and -6104 with the server's
     * message, and an unrecognised typename gets -6104 with a fixed text.
     */
    fun toProfileIdResult(profileIdData: ProfileIdPayload?): NetflixResult<SocialOperationResult> =
        if (profileIdData == null) {
            NetflixResult.withError(-1, "Empty response from server")
        } else {
            // the response typename tells which result branch the server sent
            when (profileIdData.__typename) {

                IconVariantAdapter.type.name -> {
                    val friendId= profileIdData.onIconVariantAdapter?.id
                    if (friendId != null)  ResultBuilders.withSuccess(friendId) else ResultBuilders.withError(-1, "Null friends id response from server") }

                LockedAchievementAdapter.type.name -> {
                    ResultBuilders.withError(-6101, profileIdData.onLockedAchievementAdapter?.message) }

                UnlockedAchievementAdapter.type.name -> {
                    ResultBuilders.withError(-6102, profileIdData.onUnlockedAchievementAdapter?.message) }

                LocalizedDescriptionAdapter.type.name -> {
                    ResultBuilders.withError(-6104, profileIdData.onLocalizedDescriptionAdapter?.message) }

                else -> {
                    ResultBuilders.withError(-6104, "unknown error response from server") }
            }
        }
}
