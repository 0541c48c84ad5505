/*
 * Sends one GraphQL token query through the user agent's repository and turns the outcome into an
 * AutoLoginResult. A non-blank token gives Ok, and a null or blank one gives Unknown. An
 * ApolloException is turned into a failure status by its type and by the response's error
 * extensions. Any other exception propagates to the caller. The companion's decode uses the same
 * table-XOR scheme as the other decoders, with an offset of 61.
 */
package auth.autologin

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import loginstatus.AutoLoginStatus
import app.graphql.queries.TokenRequest
import app.graphql.queries.TokenResponseData
import app.schema.TokenScope

class AutoLoginTokenFetcher(private val userAgent: UserAgent, tokenScope: TokenScope) {
    /**
     * Built once per fetcher and reused on every fetchToken call.
     */
    private val tokenRequest = TokenRequest(tokenScope)

    suspend fun fetchToken(): AutoLoginResult {
        // Declared outside try so the catch block can inspect the errors of a response that
        // arrived but failed; it stays null if query itself threw.
        var autoLoginResponse: ApolloResponse<TokenResponseData>? = null
        try {
            autoLoginResponse = userAgent.graphQLRepository.query(tokenRequest)
            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data, and that sends control to the catch block with the response already set.
            val token = autoLoginResponse.dataAssertNoErrors.token()

            // Both "" and "   " count as blank and give Unknown rather than Ok.
            return if (token.isNullOrBlank()) {
                AutoLoginResult(AutoLoginStatus.Unknown, null)
            } else {
                AutoLoginResult(AutoLoginStatus.Ok, token)
            }
        } catch (e: ApolloException) {
            Log.error(TAG_NF_AUTO_LOGIN, "ApolloException ${e.localizedMessage}")
            // Default for any Apollo failure that matches no more specific case below.
            var status = AutoLoginStatus.ServerInternalError
            when (e) {
                is ApolloNetworkException -> {
                    status = AutoLoginStatus.NetworkError
                }

                else -> {
                    // Example: a response error whose extensions hold errorType "UNAVAILABLE"
                    // gives ServerUnavailableError, while other errors or a null response stay
                    // ServerInternalError.
                    autoLoginResponse?.let { response ->
                        if (response.errors?.any { err ->
                                err.extensions?.get("errorType") == "UNAVAILABLE"
                            } == true) {
                            status = AutoLoginStatus.ServerUnavailableError
                        }
                    }
                }
            }
            return AutoLoginResult(status, null)
        }
    }

    companion object {
        private const val TAG_NF_AUTO_LOGIN = "nf_CreateAutoLoginTokenRequest"

        private var decodeTable: CharArray? = null

        // Decodes a string by XOR with a generated table
        fun decode(value: String): String {
            var rand = 3
            // Init property only once
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                for (i in decodeTable!!.indices) {
                    // Trace: i=0 gives (3+3+61)%63 = 4. i=1 gives (4+(4 xor 1)+61)%63 = 70%63 = 7.
                    rand = (rand + (rand xor i) + 61) % 63
                    decodeTable!![i] = rand.toChar()
                }
            }
            val decoded = CharArray(value.length)
            val valueChArray: CharArray = value.toCharArray()
            for (i in value.indices) {
                decoded[i] = (decoded[i].code + (valueChArray[i].code xor decodeTable!![i].code)).toChar()
            }
            return String(decoded)
        }
    }
}
