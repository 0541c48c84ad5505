package app.social4

import app.graphql.queries.SocialMutation
import app.graphql.queries.SocialPayload
import app.schema.FriendshipRemoveFriendInput
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Sends a social operation and reads its answer: the id it answered; -6003 for a player the server does not
 * know, -6104 with the server's message when it refuses, -1 for an empty answer and -7 when the request fails.
 */
suspend fun runSocialOperation(repository: GraphQLRepository, operation: Operation<SocialPayload>): NetflixResult<SocialOperationResult> =
    try {
        val answer = repository.execute(operation).dataAssertNoErrors
        val id = answer.field("id")
        when {
            answer.payload == null -> ResultBuilders.withError(-1, "Empty response from server")
            id != null -> ResultBuilders.withSuccess(id)
            answer.typename.orEmpty().endsWith("NotFoundError") -> ResultBuilders.withError(-6003, answer.field("message"))
            else -> ResultBuilders.withError(-6104, answer.field("message"))
        }
    } catch (e: ApolloException) {
        NetflixResult.withError(-7, e.localizedMessage)
    }

/** Removes the sender's friend [playerId]. */
class FriendRemover(private val graphQLRepository: GraphQLRepository, private val playerId: String) {
    suspend fun execute(): NetflixResult<SocialOperationResult> =
        runSocialOperation(graphQLRepository, SocialMutation(FriendshipRemoveFriendInput(playerId)))
}
