package app.gamesession

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.UUID

class GameSessionLoaderTest {
    private var sentAs: String? = null

    /** A repository whose answer is [json] read by the operation's own adapter, or that fails with [failure]. */
    private fun repository(json: String, failure: Exception? = null) = object : GraphQLRepository {
        override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> {
            sentAs = profileId
            failure?.let { throw it }
            val data = query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
            return ApolloResponse.Builder(query, UUID.randomUUID(), data).build()
        }
    }

    private fun load(json: String, failure: Exception? = null) =
        runBlocking { GameSessionLoader(repository(json, failure), "PRF2", "1234").execute() }

    @Test
    fun profileTokenBecomesTheGamerTokenOrTheReasonThereIsNone() {
        val ok = load("""{"gamerTokenResult":{"__typename":"GamerToken","accountGuid":{"value":"PRF2"},""" +
            """"accountId":{"value":"U2"},"s3gToken":{"value":"tok"}}}""")
        assertEquals(StatusCode.OK, ok.status.statusCode)
        assertEquals(GamerToken("PRF2", "tok", "U2"), ok.gamerToken)
        assertEquals("PRF2", sentAs)

        val noToken = load("""{"gamerTokenResult":{"__typename":"GamerToken","accountGuid":{"value":"PRF2"},""" +
            """"accountId":{"value":"U2"},"s3gToken":null}}""")
        assertEquals(StatusCode.MISSING_TOKEN, noToken.status.statusCode)
        assertNull(noToken.gamerToken)

        val refused = load("""{"gamerTokenResult":{"__typename":"Error","code":"PIN_MISMATCH","message":"Wrong PIN"}}""")
        assertEquals(StatusCode.NOT_AUTHORIZED, refused.status.statusCode)
        assertEquals("Wrong PIN", refused.error)

        assertEquals(StatusCode.NETWORK_ERROR, load("", ApolloNetworkException("offline")).status.statusCode)
    }
}
