package app.graphql.perf

import app.graphql.queries.SocialSettingsQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.netflix.cl.Logger
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import n6.RequestTrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ApolloPerformanceListenerTest {
    private val listener = ApolloPerformanceListener()
    private val query = SocialSettingsQuery()
    private val call = ApolloClient.Builder().serverUrl("http://localhost/").build().query(query)

    private fun traced(data: SocialSettingsQuery.Data?, errors: List<Error>?): RequestLogEvent {
        val id = listener.graphQLPerformanceTracker.startRequest(RequestTrace())
        listener.stopNetworkTimers(id, query.name())
        listener.endNetworkCall(id, query.name())
        val response = ApolloResponse.Builder(query, UUID.randomUUID(), data).errors(errors).build()
        Logger.INSTANCE.clear()
        listener.onResponse(call, response, id)
        // the request has ended: a second response logs nothing
        listener.onResponse(call, response, id)
        return Logger.INSTANCE.events.filterIsInstance<RequestLogEvent>().single().also { assertEquals(id, it.requestId) }
    }

    @Test
    fun eachRequestIsLoggedOnceWithItsStatusAndNetworkCalls() {
        val errors = listOf(Error("denied", null, null, null, null))
        val partial = traced(SocialSettingsQuery.Data(emptyList()), errors).trace!!
        assertEquals("SocialSettings", partial.eventName)
        assertEquals(NetflixTraceStatus.partialFail, partial.status)
        assertEquals(NetlixAppState.background, partial.appState)
        assertEquals("denied", partial.errorReason)
        assertEquals(1, partial.callEvents.size)
        assertTrue("query" in partial.points)

        assertEquals(NetflixTraceStatus.fail, traced(null, errors).trace!!.status)
        assertEquals(NetflixTraceStatus.success, traced(SocialSettingsQuery.Data(emptyList()), null).trace!!.status)
        assertTrue(listener.graphQLPerformanceTracker.requests.isEmpty())
    }
}
