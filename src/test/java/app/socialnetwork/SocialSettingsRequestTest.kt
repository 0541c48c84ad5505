package app.socialnetwork

import app.graphql.queries.SocialSetting
import app.graphql.queries.SocialSettingsQuery
import app.schema.AudienceScope
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class SocialSettingsRequestTest {
    /** A repository that answers the settings query with [settings] and [errors]. */
    private fun repository(settings: List<SocialSetting?>?, errors: List<Error>? = null) = object : GraphQLRepository {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> =
            ApolloResponse.Builder(query, UUID.randomUUID(), SocialSettingsQuery.Data(settings) as D).errors(errors).build()
    }

    @Test
    fun settingsAreReadOrTheErrorIsGiven() = runBlocking {
        val presence = SocialSetting("GAME_PRESENCE", AudienceScope.FRIENDS)
        assertEquals(listOf(presence), SocialSettingsRequest(repository(listOf(presence))).execute().data)
        assertEquals(-1, SocialSettingsRequest(repository(null)).execute().error?.code)
        val denied = listOf(Error("denied", null, null, null, null))
        assertEquals(-7, SocialSettingsRequest(repository(listOf(presence), denied)).execute().error?.code)
    }
}
