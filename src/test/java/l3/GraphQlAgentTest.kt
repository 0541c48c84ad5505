package l3

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.LeaderboardEntry
import api.LeaderboardStatus
import app.graphql.perf.RequestLogEvent
import app.leaderboard.LeaderboardPageFetcher2
import app.leaderboard.RequestLeaderboardInfo
import app.models.LeaderboardInfo
import app.pinot.model.PageInfo
import app.schema.TokenScope
import auth.autologin.AutoLoginTokenFetcher
import com.netflix.cl.Logger
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.games.NetflixGames
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.SsoStoreManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import example.SignedInGame.await
import gamesbackend.GamesBackend
import java.io.File
import loginstatus.AutoLoginStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * SDK operations through the platform's GraphQL agent: repository, MSL request, MSL agent, Volley, and over HTTP
 * to the games-backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GraphQlAgentTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
    private val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!
    private val store = platform.serviceLocator.ngpStoreApi

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    private fun storedSsoToken(): String? {
        var token: String? = null
        store.readSsoStore(object : NgpStoreApi.ReadCallback {
            override fun isResponseValid(response: Any?) = true

            override fun onNgpStoreReadDone(response: Any?) {
                token = (response as NgpStoreApi.NgpSsoStoreBlob?)?.ssoToken
            }
        })
        return token
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
    }

    private fun readSsoTokenAndWaitUntil(done: () -> Boolean) {
        SsoStoreManager(ApplicationProvider.getApplicationContext(), platform.serviceLocator).readSsoToken()
        waitUntil(done)
    }

    @Test
    fun queryAndMutationRoundTrip() {
        val info = await { RequestLeaderboardInfo(userAgent, "high_score").requestInfo() }
        assertEquals(LeaderboardStatus.OK, info.status)
        assertEquals(LeaderboardInfo("high_score", 3, null, null), info.info)

        // the stored sign-on token is exchanged for a new one, which the backend keeps for the same account
        backend.state.put("ssoTokens", JSONObject().put("stored-token", "ACC1"))
        SsoStoreManager(ApplicationProvider.getApplicationContext(), platform.serviceLocator).saveSsoToken("stored-token")
        readSsoTokenAndWaitUntil { storedSsoToken() != "stored-token" }
        assertEquals("ACC1", backend.state.getJSONObject("ssoTokens").getString(storedSsoToken()!!))
    }

    @Test
    fun leaderboardPagesComeThroughTheAgentAndEachRequestIsTraced() {
        Logger.INSTANCE.clear()
        // entries carry the seeded players' names and handles (Ben has none)
        val after = await { LeaderboardPageFetcher2("high_score", "", 1, FetchDirection.AFTER, userAgent).fetchPage() }
        assertEquals(listOf(LeaderboardEntry(1, 1, 1500, "Cy", "cy_games")), after.entries)
        assertEquals(PageInfo("1", "1", true, false), after.pageState)
        val before = await { LeaderboardPageFetcher2("high_score", "4", 2, FetchDirection.BEFORE, userAgent).fetchPage() }
        assertEquals(listOf(LeaderboardEntry(2, 2, 1200, "Ann", "ann_plays"), LeaderboardEntry(3, 2, 1200, "Ben", null)), before.entries)

        val traces = Logger.INSTANCE.events.filterIsInstance<RequestLogEvent>().mapNotNull { it.trace }
            .filter { it.eventName.startsWith("LeaderboardEntries") }
        assertEquals(listOf("LeaderboardEntriesAfter", "LeaderboardEntriesBefore"), traces.map { it.eventName })
        assertTrue(traces.all { it.status == NetflixTraceStatus.success && it.callEvents.size == 1 })
    }

    @Test
    fun ssoTokenTheBackendRefusesIsDropped() {
        SsoStoreManager(ApplicationProvider.getApplicationContext(), platform.serviceLocator).saveSsoToken("unknown-token")
        readSsoTokenAndWaitUntil { storedSsoToken() == null }
        assertNull(storedSsoToken())
    }

    @Test
    fun serverErrorAndNetworkFailureReachTheCallerAsTheirStatus() {
        val fetcher = AutoLoginTokenFetcher(userAgent, TokenScope.ACCOUNT_LITE_SESSION_TRANSFER)
        waitUntil { platform.isReady() }
        backend.state.put("available", false)
        assertEquals(AutoLoginStatus.ServerUnavailableError, await { fetcher.fetchToken() }.status)
        backend.stop()
        assertEquals(AutoLoginStatus.NetworkError, await { fetcher.fetchToken() }.status)
    }
}
