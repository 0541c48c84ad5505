package app.social

import app.graphql.queries.ProfileIdPayload
import app.graphql.queries.PrivacySetting
import app.graphql.queries.ProfileIdError
import app.graphql.queries.ProfileIdFound
import app.graphql.queries.SettingError
import app.graphql.queries.SettingUpdated
import app.schema.AudienceScope
import app.schema.CacheObjectTypes
import app.schema.IconVariantAdapter
import app.schema.LocalizedDescriptionAdapter
import app.schema.SettingUpdateError
import app.schema.UnlockedAchievementAdapter
import app.social4.BlockedPlayersFetcher
import app.social4.GamePresenceSetter
import app.social4.ProfileIdFetcher
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the social operations' answers become results: the typename branches and the server's errors. */
class SocialResultsTest {
    private val unused = object : GraphQLRepository {
        override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> = error("unused")
    }

    private fun codeAndMessage(result: com.netflix.games.NetflixResult<*>) = result.error?.code to result.error?.message

    @Test
    fun presenceSetterSucceedsOnlyOnTheEchoedSettingAndMapsErrors() {
        val setter = GamePresenceSetter(unused, AudienceScope.YOU)
        val updated = { id: String? -> PrivacySetting(CacheObjectTypes.type.name, SettingUpdated(id), null) }
        assertEquals("GAME_PRESENCE", (setter.toSetGamePresenceResult(updated("GAME_PRESENCE")).data as com.netflix.games.social.network.SocialOperationResult).id)
        assertEquals(-1, setter.toSetGamePresenceResult(updated("OTHER")).error?.code)
        assertEquals(-1, setter.toSetGamePresenceResult(updated(null)).error?.code)
        assertEquals(-6301 to "too often", codeAndMessage(setter.toSetGamePresenceResult(PrivacySetting(SettingUpdateError.type.name, null, SettingError("too often")))))
        assertEquals(-6301, setter.toSetGamePresenceResult(PrivacySetting("Other", null, null)).error?.code)
    }

    @Test
    fun inviteResultMapsEachServerOutcome() {
        val fetcher = ProfileIdFetcher(unused, "cy_games")
        val answer = { type: String, found: ProfileIdFound?, error: ProfileIdError? -> ProfileIdPayload(type, found, null, error, error) }
        assertEquals(-1, fetcher.toProfileIdResult(null).error?.code)
        assertEquals(-1, fetcher.toProfileIdResult(answer(IconVariantAdapter.type.name, ProfileIdFound(null), null)).error?.code)
        assertEquals(-6102 to "already friends", codeAndMessage(fetcher.toProfileIdResult(answer(UnlockedAchievementAdapter.type.name, null, ProfileIdError("already friends")))))
        assertEquals(-6104 to "limit", codeAndMessage(fetcher.toProfileIdResult(answer(LocalizedDescriptionAdapter.type.name, null, ProfileIdError("limit")))))
        assertEquals(-6104, fetcher.toProfileIdResult(answer("Other", null, null)).error?.code)
    }

    @Test
    fun listErrorsTakeTheServerMessageAndTheSizeLimitHasItsOwnCode() = runBlocking {
        fun answering(reason: String?) = object : GraphQLRepository {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> =
                ApolloResponse.Builder(query, UUID.randomUUID(), null as D?)
                    .errors(listOf(Error("refused", null, null, reason?.let { mapOf("reason" to it) }, null))).build()
        }
        val limited = BlockedPlayersFetcher(answering("INPUT_EXCEEDED_SIZE_LIMIT"), "PRF1").fetchBlockedPlayers()
        assertEquals(-2001 to "refused", codeAndMessage(limited))
        assertEquals(-7 to "refused", codeAndMessage(BlockedPlayersFetcher(answering(null), "PRF1").fetchBlockedPlayers()))
        assertEquals(-1, BlockedPlayersFetcher(unused, "PRF1").toBlockedPlayers(null).error?.code)
        Unit
    }
}
