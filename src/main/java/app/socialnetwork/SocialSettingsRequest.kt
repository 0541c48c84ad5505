package app.socialnetwork

import app.graphql.queries.SocialSetting
import app.graphql.queries.SocialSettingsQuery
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Reads the player's privacy settings. A failed request, GraphQL errors included, is -7 with its message; no
 * settings in the answer is -1.
 */
class SocialSettingsRequest(private val graphQLRepository: GraphQLRepository) {
    suspend fun execute(): NetflixResult<List<SocialSetting?>> =
        try {
            val settings = graphQLRepository.executeQuery(SocialSettingsQuery()).dataAssertNoErrors.settings
            if (settings == null) NetflixResult.withError(-1, "Empty response from server") else NetflixResult.withData(settings)
        } catch (e: ApolloException) {
            NetflixResult.withError(-7, e.localizedMessage)
        }
}
