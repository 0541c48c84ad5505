package app.stats

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import drm.MslDrmAgent
import gamesbackend.GamesBackend
import java.io.File
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's stats through the platform: queued and sent-at-once values reach the backend, aggregates come back. */
@RunWith(RobolectricTestRunner::class)
class StatsApiTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
    private val stats = NetflixGames.getInstance().statsApi!!
    private val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
    }

    /** Plays as profile [guid], whose user token the MSL store holds. */
    private fun playAs(guid: String) {
        waitUntil { platform.isReady() }
        userAgent.userProfileState.setCurrentProfile(null, guid)
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.namedEntries[guid] = backend.issueUserToken(guid)
    }

    private fun call(block: (com.netflix.games.Callback) -> Unit): NetflixResult<*> {
        var result: NetflixResult<*>? = null
        block { result = it }
        waitUntil { result != null }
        return result!!
    }

    /** The stats of [guid] that wait to be sent (read off the main thread, as Room wants). */
    private fun queued(guid: String): List<Stat> {
        var stats: List<Stat>? = null
        thread { stats = StatsImpl(ApplicationProvider.getApplicationContext(), null).statsStore.queryStatsByProfile(guid) }.join()
        return stats!!
    }

    @Test
    fun submittedStatsReachTheBackendAndTheirAggregateComesBack() {
        playAs("PRF1")
        assertEquals(StatRecord("coins", 5), call { stats.submitStatRecordNow(StatRecord("coins", 5), it) }.data)
        stats.submitStatRecord(StatRecord("coins", 7))
        // the queue is sent before the aggregate is read
        assertEquals(StatRecord("coins", 12), call { stats.getAggregatedStat("coins", it) }.data)
        assertEquals(StatRecord("high_score", 1200), call { stats.getAggregatedStat("high_score", it) }.data)
        assertEquals(12, backend.state.getJSONObject("stats").getJSONObject("PRF1").getInt("coins"))
    }

    @Test
    fun statsTheBackendCannotTakeStayQueuedUntilItCan() {
        playAs("PRF1")
        backend.state.put("available", false)
        stats.submitStatRecord(StatRecord("coins", 3))
        waitUntil { queued("PRF1").firstOrNull()?.retries == 1 }
        assertEquals(1, queued("PRF1").single().retries)
        backend.state.put("available", true)
        assertEquals(StatRecord("coins", 3), call { stats.getAggregatedStat("coins", it) }.data)
        assertEquals(emptyList<Any>(), queued("PRF1"))
    }

    @Test
    fun callsFailWithoutAProfileOrForAStatTheGameLacks() {
        waitUntil { platform.isReady() }
        assertEquals(-3, call { stats.getAggregatedStat("coins", it) }.error?.code)
        assertEquals(-3, call { stats.submitStatRecordNow(StatRecord("coins", 1), it) }.error?.code)
        playAs("PRF2")
        assertEquals(-1, call { stats.submitStatRecordNow(StatRecord("unknown", 1), it) }.error?.code)
        // a defined stat the player has no value of yet
        assertEquals(-1, call { stats.getAggregatedStat("coins", it) }.error?.code)
        backend.stop()
        assertEquals(-7, call { stats.submitStatRecordNow(StatRecord("coins", 1), it) }.error?.code)
    }
}
