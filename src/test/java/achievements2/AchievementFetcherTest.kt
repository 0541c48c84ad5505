package achievements2

import achievements.AchievementEventLogger
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import model.AchievementFlags
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.AchievementCallStatus
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AchievementFetcherTest {
    private var asked: String? = null

    /** A repository that reads [json] with the operation's own adapter, or fails with [failure]. */
    private fun repository(json: String, failure: Exception? = null) = object : GraphQLRepository {
        override suspend fun <D : Operation.Data> execute(query: Operation<D>, profileId: String?): ApolloResponse<D> {
            asked = profileId
            failure?.let { throw it }
            val data = query.adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
            return ApolloResponse.Builder(query, UUID.randomUUID(), data).build()
        }
    }

    private val list = """{"achievements":[
        {"element":{"id":"first_win","productHolder":{"productRef":{"__typename":"NGPAchievement_Unlocked",
          "readState":{"startedAt":"2026-12-01T10:00:00Z","completedAt":"2026-12-02T10:00:00Z"},"locked":null}},
          "elementData":{"details":{"title":"First win","subtitle":"Win one round","category":null,"icon":"https://img.example/w.png",
          "rarity":null,"timestamp":"2026-11-30T00:00:00Z","points":10}}}},
        {"element":{"id":"secret_room","productHolder":{"productRef":{"__typename":"NGPAchievement_Locked","readState":null,
          "locked":{"isHidden":true}}},"elementData":null}}]}"""

    @Test
    fun achievementsOfTheProfileBecomeEntriesWithTheirStateAndTimes() = runBlocking {
        val result = AchievementFetcher("PRF1", repository(list), AchievementEventLogger()).fetchAchievements()

        assertEquals("PRF1", asked)
        assertEquals(AchievementCallStatus.OK, result.status)
        val (won, secret) = result.achievements!!
        assertEquals(listOf("PRF1", "first_win", "First win", "Win one round"), listOf(won.profileGuid, won.achievementId, won.title, won.d))
        assertEquals(listOf(1796119200000L, 1796205600000L, 1795996800000L), listOf(won.h, won.i, won.j))
        assertEquals(10, won.points)
        assertFalse(AchievementFlags.isLocked(won.flags))
        assertTrue(AchievementFlags.isSeen(won.flags))
        assertTrue(AchievementFlags.isLocked(secret.flags))
        assertTrue(AchievementFlags.isHidden(secret.flags))
        assertEquals(listOf(0L, 0L, 0L), listOf(secret.h, secret.i, secret.j))
    }

    @Test
    fun noProfileNoListAndFailedRequestsEachGiveTheirStatus() = runBlocking {
        val logger = AchievementEventLogger()
        assertEquals(AchievementCallStatus.ERROR_USER_PROFILE_NOT_SELECTED, AchievementFetcher(null, repository(list), logger).fetchAchievements().status)
        assertEquals(AchievementCallStatus.ERROR_UNAVAILABLE, AchievementFetcher("PRF1", repository("""{"achievements":[]}"""), logger).fetchAchievements().status)

        Logger.INSTANCE.clear()
        val offline = AchievementFetcher("PRF1", repository("", ApolloNetworkException("offline")), logger).fetchAchievements()
        assertEquals(AchievementCallStatus.ERROR_NETWORK, offline.status)
        assertEquals(AchievementCallStatus.ERROR_NETWORK.name, (Logger.INSTANCE.events.single() as AchievementError).fields[2])
        val refused = AchievementFetcher("PRF1", repository("", ApolloHttpException(500, emptyList(), null, "refused")), logger)
        assertEquals(AchievementCallStatus.ERROR_INTERNAL, refused.fetchAchievements().status)
    }

    @Test
    fun theCacheSummaryRecordsEachEntrysProgress() = runBlocking {
        val entries = AchievementFetcher("PRF1", repository(list), AchievementEventLogger()).fetchAchievements().achievements!!
        Logger.INSTANCE.clear()
        AchievementEventLogger().logSummarizeAchievements(entries)

        val records = (Logger.INSTANCE.events.single() as SummarizeAchievementsCache).fields[0] as Array<*>
        assertEquals(listOf(1L, "first_win", 100L), (records[0] as AchievementDbRecord).fields.let { listOf(it[0], it[7], it[6]) })
        assertEquals(listOf(0L, "secret_room", 0L), (records[1] as AchievementDbRecord).fields.let { listOf(it[0], it[7], it[6]) })
    }
}
