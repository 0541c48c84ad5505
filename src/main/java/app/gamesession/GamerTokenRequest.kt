/*
 * Fetches a gamer token for one game over GraphQL and turns each outcome into a GamerTokenResult.
 * The query is built once, at construction. execute sends it with auth required and passes the
 * data to mapResponse, which picks a branch by __typename. Thrown exceptions become network or
 * request-failed statuses, and every failure path ends in errorResult, which logs an event before
 * wrapping the status.
 */
package app.gamesession

import app.stats.db.StringDecoder
import errors.ErrorCatalog
import com.netflix.mediaclient.android.app.Status
import app.status.StatusCodeResult
import app.graphql.queries.GamerTokenData
import app.graphql.queries.GamerTokenQuery
import x5.ApolloGraphQLRepository
import app.schema.ErrorCode
import app.schema.ErrorSchemaTypes
import app.schema.GamerTokenType
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class GamerTokenRequest(
    repository: ApolloGraphQLRepository,
    private val gameId: String,
    accountGuid: String?
) {
    private val repository: GraphQLRepository = repository

    /**
     * Built once, so the session id is the one current at construction, not at each execute. A
     * null accountGuid is sent as an empty string.
     */
    private val request = GamerTokenQuery(
        gameId = gameId,
        accountGuid = accountGuid ?: "",
        gameSessionId = NetflixPlatformProvider.getGamePlaySessionId()
    )

    suspend fun execute(): GamerTokenResult {
        try {
            val response = repository.performQuery(
                query = request,
                gameId = gameId,
                requiresAuth = true
            )

            // dataAssertNoErrors throws on GraphQL errors or missing data, so those responses
            // reach the catch below as REQUEST_FAILED.
            return mapResponse(response.dataAssertNoErrors)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error(StringDecoder.decode(""), e.toString())

            // Only ApolloNetworkException maps to NETWORK_ERROR. Any other exception, including
            // one thrown from mapResponse, becomes REQUEST_FAILED.
            val statusCode = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.REQUEST_FAILED
            }

            return errorResult(StatusCodeResult(statusCode))
        }
    }

    private fun mapResponse(result: GamerTokenData): GamerTokenResult {
        val responseType = result.gamerTokenResult?.__typename

        // Success needs the matching typename, a present onGamerToken and a non-empty s3gToken. An
        // empty s3gToken returns MISSING_TOKEN, while a null onGamerToken falls through to the
        // UNKNOWN__ result at the end.
        if (responseType == GamerTokenType.type.name) {
            val gamerToken = result.gamerTokenResult?.onGamerToken

            if (gamerToken != null) {
                val s3gToken = gamerToken.s3gToken?.value

                if (s3gToken != null && s3gToken.isNotEmpty()) {
                    return GamerTokenResult(
                        ErrorCatalog.OK,
                        GamerToken(
                            profileId = gamerToken.accountGuid.value,
                            ucid = gamerToken.accountId.value,
                            accessToken = s3gToken
                        )
                    )
                }

                Log.error(StringDecoder.decode(""), StringDecoder.decode("") + ErrorCatalog.MISSING_TOKEN)
                return errorResult(ErrorCatalog.MISSING_TOKEN)
            }
        }

        // An error typename with a null onError, or a null gamerTokenResult, matches neither
        // branch and ends in the UNKNOWN__ result.
        if (responseType == ErrorSchemaTypes.type.name) {
            val error = result.gamerTokenResult?.onError

            if (error != null) {
                Log.error(StringDecoder.decode(""), StringDecoder.decode("") + error.code + StringDecoder.decode("") + ErrorSchemaTypes.type.name)
                return errorResult(ErrorCodeStatus.fromErrorCode(error.code, error.message))
            }
        }

        Log.error(StringDecoder.decode(""), StringDecoder.decode("") + result.gamerTokenResult?.__typename)
        return errorResult(ErrorCodeStatus.fromErrorCode(ErrorCode.UNKNOWN__, null))
    }

    companion object {
        /**
         * Logs one profile ErrorOccurred event with the status code's numeric value and name. It
         * then returns a tokenless result that keeps the message only when hasUserMessage is true.
         */
        fun errorResult(status: Status): GamerTokenResult {
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.profile,
                    ErrorDetails(
                        status.statusCode.value.toString(),
                        status.statusCode.name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )

            return GamerTokenResult(status, null, status.message.takeIf { status.hasUserMessage() })
        }
    }
}
