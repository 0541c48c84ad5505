package app.gamesession

import app.graphql.queries.ProfileGamerTokenQuery
import app.status.StatusCodeResult
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import errors.ErrorCatalog
import gamesession.GameSessionTokenResult

/**
 * Fetches the gamer token of the profile the player switches to, sent as that profile with its [pin]. A token
 * without its access token is MISSING_TOKEN; the server's refusal (such as a wrong PIN) is NOT_AUTHORIZED with
 * its message; a failed request is NETWORK_ERROR or REQUEST_FAILED.
 */
class GameSessionLoader(
    private val repository: GraphQLRepository,
    private val profileGuid: String,
    private val pin: String?
) {
    suspend fun execute(): GameSessionTokenResult =
        try {
            val result = repository.executeQuery(ProfileGamerTokenQuery(profileGuid, pin), profileGuid)
                .dataAssertNoErrors.gamerTokenResult
            val token = result?.onGamerToken
            val accessToken = token?.s3gToken?.value
            when {
                token != null && !accessToken.isNullOrEmpty() ->
                    GameSessionTokenResult(ErrorCatalog.OK, GamerToken(token.accountGuid.value, accessToken, token.accountId.value), null)
                token != null -> GameSessionTokenResult(ErrorCatalog.MISSING_TOKEN, null, null)
                else -> GameSessionTokenResult(ErrorCatalog.notAuthorized, null, result?.onError?.message)
            }
        } catch (e: ApolloNetworkException) {
            GameSessionTokenResult(StatusCodeResult(StatusCode.NETWORK_ERROR), null, e.message)
        } catch (e: ApolloException) {
            GameSessionTokenResult(StatusCodeResult(StatusCode.REQUEST_FAILED), null, e.message)
        }
}
