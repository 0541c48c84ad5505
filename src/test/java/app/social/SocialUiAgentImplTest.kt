package app.social

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.schema.AudienceScope
import app.services.GameFeaturesAgent
import app.social4.ProfileIdFetcher
import com.netflix.games.NetflixGames
import example.SignedInGame.await
import presence.PresenceStatus2
import app.social2.FenbeNo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import drm.MslDrmAgent
import gamesbackend.GamesBackend
import ixrenia.ConnectionState
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The social agent's jobs, from the games-backend stand-in and the realtime server's events, into its social store. */
@RunWith(RobolectricTestRunner::class)
class SocialUiAgentImplTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val realtimeSocket = CompletableFuture<WebSocket>()
    private val realtime = MockWebServer().apply {
        enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                realtimeSocket.complete(webSocket)
            }
        }))
        start()
        System.setProperty("nfgsdk.nrts", url("/").toString().replace("http", "ws"))
    }
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
    private val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!
    private val agent by lazy { (platform.serviceLocator.getAgent("GameFeaturesAgent") as GameFeaturesAgent).gameFeatures }

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
        System.clearProperty("nfgsdk.nrts")
        realtime.shutdown()
    }

    @Suppress("UNCHECKED_CAST")
    private fun players(flow: Flow<*>, count: Int = 1): List<FenbeNo> =
        await { (flow as Flow<List<FenbeNo>>).first { it.size == count } }

    /** Profile PRF1 of the seed signed in and activated, with the platform's social agent (social on). */
    private fun signIn() {
        while (!platform.isReady()) shadowOf(Looper.getMainLooper()).idle()
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.putEntity("PRF1", backend.issueUserToken("PRF1"))
        userAgent.userProfileState.setCurrentProfile(null, "PRF1")
        userAgent.onGamerAccessTokenRenewed(true)
        agent.initialize(userAgent, true)
    }

    /** The realtime server sends the event in an items message (its keys are hidden, so all of them are ""). */
    private fun event(kind: SocialEventType, target: String, data: String = "{}") {
        val payload = JSONObject(data).put("targetPlayerId", target).put("playerId", "PRF1").put("", kind.topicName())
        realtimeSocket.get(5, TimeUnit.SECONDS).send(JSONObject().put("", JSONArray().put(JSONObject().put("", payload))).toString())
    }

    private fun state(key: String): JSONArray = backend.state.getJSONArray(key)

    @Test
    fun friendsAndSuggestionsAreListedWithTheirPresence() {
        signIn()
        state("friends").put(JSONArray(listOf("PRF3", "PRF2")))
        agent.loadConnectedFriends()
        val friend = players(agent.getConnectedFriends()).single()
        assertEquals(listOf("PRF3", "cy_games", "Tile Quest"), listOf(friend.id, friend.handle, friend.presenceAppTitle))
        assertEquals(PresenceStatus2.Available, friend.status)

        agent.loadSuggestedFriends()
        assertEquals("PRF2", players(agent.getSuggestedFriends()).single().id)
    }

    @Test
    fun inviteIsSentAndAReceivedInviteAcceptedBecomesAFriend() {
        signIn()
        val sent = await { agent.runWithUserAgent { ProfileIdFetcher(it.graphQLRepository, "cy_games").fetchProfileId() } }
        assertEquals("PRF3", (sent.data as com.netflix.games.social.network.SocialOperationResult).id)
        val invite = state("invites").getJSONObject(state("invites").length() - 1)
        assertEquals(listOf("PRF1", "PRF3"), listOf(invite.getString("from"), invite.getString("to")))
        assertEquals(-6101, await { agent.runWithUserAgent { ProfileIdFetcher(it.graphQLRepository, "nobody").fetchProfileId() } }.error?.code)

        state("invites").put(JSONObject().put("from", "PRF2").put("to", "PRF1").put("createdAt", "2025-12-02T08:30:00Z"))
        agent.loadIncomingInvites()
        val received = players(agent.getIncomingInvites()).single()
        assertEquals("PRF2", received.id)

        event(SocialEventType.CONNECTED, "PRF2")
        assertEquals(listOf("PRF2", "PRF3"), players(agent.getConnectedFriends(), 2).map { it.id }.sorted())
        players(agent.getIncomingInvites(), 0)
    }

    @Test
    fun blockedPlayersAreListedAndABlockEventMovesAFriendThere() {
        signIn()
        state("blocks").put(JSONArray(listOf("PRF1", "PRF2")))
        assertEquals("PRF2", players(agent.getBlockedFlow()).single().id)

        agent.loadConnectedFriends()
        players(agent.getConnectedFriends())
        state("blocks").put(JSONArray(listOf("PRF1", "PRF3"))) // as the event says: the blocked list is fetched again when observed
        event(SocialEventType.REJECTED, "PRF3")
        assertEquals(listOf("PRF2", "PRF3"), players(agent.getBlockedFlow(), 2).map { it.id }.sorted())
        players(agent.getConnectedFriends(), 0)
    }

    @Test
    fun presenceVisibilityIsSetAndReadAndPresenceEventsReachTheStore() {
        signIn()
        for (scope in listOf(AudienceScope.YOU, AudienceScope.FRIENDS)) {
            val set = await { agent.runWithUserAgent { SetVisibilityOperation(scope).fetch(it) } }
            assertEquals("GAME_PRESENCE", (set.data as com.netflix.games.social.network.SocialOperationResult).id)
            assertEquals(scope, await { agent.fetchGamePresence() }.data)
        }

        // the lists were fetched again after each change (no fetch still out to race the event)
        players(agent.getConnectedFriends())
        // PRF3 goes offline: the backend's presence and its event agree
        backend.state.getJSONObject("presence").remove("PRF3")
        event(SocialEventType.OFFLINE, "PRF3", """{"presenceState":"OFFLINE"}""")
        await { agent.getConnectedFriends().first { (it as List<*>).isNotEmpty() && (it.single() as FenbeNo).status == PresenceStatus2.NA } }
    }

    @Test
    fun aProfileSwitchRestartsTheSocialWebViewSetup() {
        signIn()
        agent.initState = 0
        com.netflix.mediaclient.service.user.UserProfileSwitcher(userAgent, userAgent.userProfileState)
            .switchTo(errors.ErrorCatalog.pinMismatch, null, null)
        assertEquals(0, agent.initState)
        com.netflix.mediaclient.service.user.UserProfileSwitcher(userAgent, userAgent.userProfileState)
            .switchTo(errors.ErrorCatalog.profileSwitched, null, null)
        await { kotlinx.coroutines.withTimeout(10_000) { while (agent.initState != 2) kotlinx.coroutines.delay(10) } }
    }

    @Test
    fun socialCallsWaitForAnEnabledAgentWithAProfileAndServerFailuresAreReported() {
        var ran = false
        val idle = SocialUiAgentImpl(ApplicationProvider.getApplicationContext())
        assertEquals(-9, await { idle.runWithUserAgent { ran = true; error("not ready") } }.error?.code)
        assertEquals(-2, await { idle.fetchGamePresence() }.error?.code)
        assertEquals(emptyList<Any>(), await { idle.getConnectedFriends().let { flow -> mutableListOf<Any?>().also { list -> flow.collect { list.add(it) } } } })
        assertFalse(ran)

        signIn()
        userAgent.userProfileState.setCurrentProfile(null, null)
        assertEquals(-3, agent.getSocialState().error?.code)
        userAgent.userProfileState.setCurrentProfile(null, "PRF1")
        backend.state.put("available", false)
        val failed = await { app.social.fetch.FetchBlockedList(agent.appContext, userAgent, agent.friendStore, agent.socialNetwork).fetch() }
        assertEquals(-7, failed.error?.code)
        assertEquals(-7, await { agent.runWithUserAgent { SetVisibilityOperation(AudienceScope.YOU).fetch(it) } }.error?.code)
    }
}
