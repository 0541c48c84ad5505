package gamesession

import app.graphql.queries.SsoTokenMutation
import app.status.StatusCodeResult
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exchanges the stored [ssoToken] for a new one (the sender is signed in as its user). A token the backend does not
 * accept is SSO_TOKEN_INVALID, another backend error SSO_SERVER_ERROR, no answer NETWORK_ERROR.
 */
class SsoTokenRequest(
    private val repository: GraphQLRepository,
    private val ssoToken: String?,
    private val callback: SsoTokenCallback,
) {
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            val status = try {
                val response = repository.executeMutation(SsoTokenMutation(ssoToken))
                val data = response.data
                if (data != null && !response.hasErrors()) {
                    callback.onSsoTokenReceived(data.ngpSsoToken.ssoToken)
                    return@launch
                }
                val rejected = response.errors.orEmpty().any { it.extensions?.get("errorType") == "UNAUTHENTICATED" }
                if (rejected) StatusCode.SSO_TOKEN_INVALID else StatusCode.SSO_SERVER_ERROR
            } catch (e: ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } catch (e: ApolloException) {
                StatusCode.SSO_SERVER_ERROR
            }
            callback.onSsoTokenError(StatusCodeResult(status))
        }
    }
}

/** Asks for a new single-sign-on token for the signed-in user, when none is stored. */
class NoTokenRequest(repository: GraphQLRepository, callback: SsoTokenCallback) {
    private val request = SsoTokenRequest(repository, null, callback)

    fun execute() = request.execute()
}
