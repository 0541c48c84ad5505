package auth.autologin

import androidx.test.core.app.ApplicationProvider
import app.schema.TokenScope
import app.services.AgentLocator
import app.services.BaseAgent
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking
import l3.ClientAgent
import loginstatus.AutoLoginStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoLoginTokenFetcherTest {
    private val context = PlatformClientContext(ApplicationProvider.getApplicationContext())

    /** A user agent whose requests go to [answer]. */
    private fun fetcher(answer: (Operation<*>) -> Pair<Any?, List<Error>?>): AutoLoginTokenFetcher {
        val client = object : BaseAgent(context, emptyList()), ClientAgent {
            override val graphQLRepository = object : GraphQLRepository {
                @Suppress("UNCHECKED_CAST")
                override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> {
                    val (data, errors) = answer(query)
                    return ApolloResponse.Builder(query, UUID.randomUUID(), data as D?).errors(errors).build()
                }
            }

            override fun doInit() {}
        }
        val userAgent = UserAgent(context)
        AgentLocator(context, listOf(userAgent, client)).let { userAgent.attach(it) }
        return AutoLoginTokenFetcher(userAgent, TokenScope.ACCOUNT_LITE_SESSION_TRANSFER)
    }

    @Test
    fun tokenBlankTokenNetworkFailureAndUnavailableServerEachGiveTheirStatus() = runBlocking {
        val ok = fetcher { app.graphql.queries.TokenResponseData("t1") to null }.fetchToken()
        assertEquals(AutoLoginResult(AutoLoginStatus.Ok, "t1"), ok)
        assertEquals(AutoLoginStatus.Unknown, fetcher { app.graphql.queries.TokenResponseData(" ") to null }.fetchToken().status)
        assertEquals(AutoLoginStatus.NetworkError, fetcher { throw ApolloNetworkException("down") }.fetchToken().status)
        val unavailable = Error("busy", null, null, mapOf("errorType" to "UNAVAILABLE"), null)
        assertEquals(AutoLoginStatus.ServerUnavailableError, fetcher { null to listOf(unavailable) }.fetchToken().status)
        val other = Error("bad", null, null, mapOf("errorType" to "BAD_REQUEST"), null)
        assertEquals(AutoLoginStatus.ServerInternalError, fetcher { null to listOf(other) }.fetchToken().status)
    }
}
