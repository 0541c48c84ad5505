package app.socialapi

import app.graphql.queries.SocialMutation
import app.schema.RejectFriendshipInput
import app.social4.runSocialOperation
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** Declines the friend invite the player [senderId] sent. */
class InviteDecliner(private val graphQLRepository: GraphQLRepository, private val senderId: String) {
    suspend fun fetch(): NetflixResult<SocialOperationResult> =
        runSocialOperation(graphQLRepository, SocialMutation(RejectFriendshipInput(senderId)))
}
