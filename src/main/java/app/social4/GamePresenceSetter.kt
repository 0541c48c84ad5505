/*
 * Sends one mutation that sets the GAME_PRESENCE setting to the audience scope given at
 * construction, then maps the union-typed payload to a success or error result. setGamePresence
 * performs the call and hands the payload to toSetGamePresenceResult, which picks a branch by the
 * payload's __typename. Apollo exceptions, including those from dataAssertNoErrors on a response
 * with errors, become error code -7 with the exception's message.
 */
package app.social4

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import app.graphql.queries.SetPresenceMutation
import app.graphql.queries.SetPresenceResult

import app.schema.AudienceScope
import app.schema.CacheObjectTypes
import app.schema.SetPresenceInput
import app.schema.SettingUpdateError

class GamePresenceSetter(
    private val graphQLRepository: GraphQLRepository,
    private val settingScope: AudienceScope
) {
    suspend fun setGamePresence(): NetflixResult<SocialOperationResult> =
        try {
            val setGamePresenceResponse = graphQLRepository.executeMutation(
                SetPresenceMutation(
                SetPresenceInput("GAME_PRESENCE", settingScope))).dataAssertNoErrors
            toSetGamePresenceResult(setGamePresenceResponse.payload)
        } catch (e: ApolloException) {
            NetflixResult.withError(-7, e.localizedMessage)
        }

    /**
     * Success requires the CacheObjectTypes branch with a settingId of exactly GAME_PRESENCE,
     * echoing the value that was sent. A null or different id is error -1 even though the server
     * took the success branch. The SettingUpdateError branch passes the server's message under
     * -6301, and any other typename also gets -6301 with a fixed message.
     */
    fun toSetGamePresenceResult(response: SetPresenceResult): NetflixResult<SocialOperationResult> =
        when (response.__typename) {

            CacheObjectTypes.type.name -> {
                val setting = response.onCacheObjectTypes
                val settingValue = setting?.settingId
                if (settingValue == null) {
                    ResultBuilders.withError(-1, "Success but setting id response from server is null")
                } else {
                    if (settingValue == "GAME_PRESENCE") {
                        ResultBuilders.withSuccess(settingValue)
                    } else {
                        ResultBuilders.withError(-1, "Success but setting id response from server is different than expected")
                    } }
            }

            SettingUpdateError.type.name -> {
                ResultBuilders.withError(-6301, (response.onSettingUpdateError)?.message) }

            else -> {
                ResultBuilders.withError(-6301, "unknown error response from server") }
        }
}
