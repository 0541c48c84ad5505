package app.leaderboard

import androidx.test.core.app.ApplicationProvider
import api.LeaderboardEntry
import api.LeaderboardStatus
import app.models.LeaderboardInfo
import app.pinot.model.LeaderboardEntries
import app.pinot.model.PageInfo
import app.schema.AlbumObjectType
import app.schema.EntryNotFoundAdapter
import app.schema.IntStatAdapter
import app.schema.NgpLeaderboardType
import app.schema.VersionNotFoundAdapter
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LeaderboardRequestsTest {
    /** A user agent whose requests get [json] read by the operation's own adapter, or fail with [failure]. */
    private fun agent(json: String, failure: Exception? = null) =
        object : UserAgent(PlatformClientContext(ApplicationProvider.getApplicationContext())) {
            override val graphQLRepository = object : GraphQLRepository {
                override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> {
                    failure?.let { throw it }
                    val data = query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
                    return ApolloResponse.Builder(query, UUID.randomUUID(), data).build()
                }
            }
        }

    private val page = """{"pageInfo":{"startCursor":"c1","endCursor":"c2","hasNextPage":true,"hasPreviousPage":false},
        "edges":[{"cursor":"c1","node":{"__typename":"LeaderboardEntryAdapter","entry":{"position":1,"rank":1,"statValue":1500,
                   "player":{"node":{"name":"Cy","identity":{"handle":{"fullHandle":"cy_games"}}}}}}},
                 {"cursor":"c2","node":{"__typename":"Other","entry":{"position":2,"rank":2,"statValue":1300,"player":{"node":{"name":"X","identity":null}}}}},
                 {"cursor":"c3","node":{"__typename":"LeaderboardEntryAdapter","entry":{"position":3,"rank":2,"statValue":1200.0,
                   "player":{"node":{"name":"Ben","identity":{"handle":null}}}}}}]}"""

    // the edge whose node is not an entry is left out
    private val entries = listOf(LeaderboardEntry(1, 1, 1500, "Cy", "cy_games"), LeaderboardEntry(3, 2, 1200, "Ben", null))

    @Test
    fun infoRequestGivesTheLeaderboardOrWhyThereIsNone() = runBlocking {
        val info = """{"leaderboard":{"__typename":"NGPLeaderboard","details":{"name":"high_score","count":2,
            "occurrence":{"timeRange":{"start":"2026-12-01","end":"2026-12-31"}},"entries":null}}}"""
        val result = RequestLeaderboardInfo(agent(info), "high_score").requestInfo()
        assertEquals(LeaderboardStatus.OK, result.status)
        assertEquals(LeaderboardInfo("high_score", 2, "2026-12-01", "2026-12-31"), result.info)

        val unknown = """{"leaderboard":{"__typename":"NGPLeaderboard_UnknownLeaderboardError","details":null}}"""
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, RequestLeaderboardInfo(agent(unknown), "x").requestInfo().status)
        val noCount = """{"leaderboard":{"__typename":"NGPLeaderboard","details":{"name":"x","count":null,"occurrence":null,"entries":null}}}"""
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN, RequestLeaderboardInfo(agent(noCount), "x").requestInfo().status)
        // a failed request is reported as a status, not thrown at the caller
        val failed = RequestLeaderboardInfoPrevOccurrence(agent("", ApolloNetworkException("offline")), "x").requestInfoPrevOccurrence()
        assertEquals(LeaderboardStatus.ERROR_INTERNAL, failed.status)
        assertEquals(LeaderboardStatus.ERROR_INTERNAL, RequestLeaderboardInfo(agent("", ApolloNetworkException("offline")), "x").requestInfo().status)
    }

    @Test
    fun pagesAfterACursorAndAroundAPositionListTheirEntriesInOrder() = runBlocking {
        val after = """{"leaderboard":{"__typename":"NGPLeaderboard","details":{"name":"high_score","count":2,"occurrence":null,
            "entries":{"leaderboardEntries":$page}}}}"""
        val result = LeaderboardPageFetcher("high_score", "c0", 2, FetchDirection.AFTER, agent(after)).fetch()
        assertEquals(LeaderboardStatus.OK, result.status)
        assertEquals(entries, result.page!!.leaderboardEntries)
        assertEquals("c2", result.page!!.endCursor)
        assertEquals(true, result.page!!.hasNextPage)

        val around = """{"leaderboard":{"pageState":{"startCursor":"c1","endCursor":"c2","hasNextPage":false,"hasPreviousPage":false},
            "entries":{"node":{"leaderboardEntries":$page}}}}"""
        val aroundPage = LeaderboardEntryFetcher("high_score", 2, agent(around)).fetchEntry()
        assertEquals(entries, aroundPage.entries)
        assertEquals(PageInfo("c1", "c2", false, false), aroundPage.pageState)
    }

    @Test
    fun playerCentricResultsMapTheMissingEntryAndOccurrenceErrorsToTheirStatus() {
        val leaderboard = NgpLeaderboardType.type().name
        val none = LeaderboardEntries(PageInfo(null, null, false, false), emptyList())
        fun status(inner: String?) = LeaderboardUtils.getPlayerCentricResult(leaderboard, inner, none).status

        assertEquals(LeaderboardStatus.OK, status(IntStatAdapter.type().name))
        assertEquals(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND, status(EntryNotFoundAdapter.type().name))
        assertEquals(LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING, status(AlbumObjectType.type().name))
        assertEquals(LeaderboardStatus.ERROR_VERSION_NOT_FOUND, status(VersionNotFoundAdapter.type().name))
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN, status(null))
        val unknownLeaderboard = LeaderboardUtils.getPlayerCentricResult("NGPLeaderboard_UnknownLeaderboardError", null, none)
        assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, unknownLeaderboard.status)
        assertNull(unknownLeaderboard.data)
    }
}
