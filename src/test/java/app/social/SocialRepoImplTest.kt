package app.social

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.services.GameFeaturesAgent
import app.social2.FenbeNo
import app.social2.ReportPlayerData
import com.netflix.cl.Logger
import com.netflix.cl.model.Event
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceEnd
import com.netflix.cl.model.event.discrete.game.SocialListFriendsEnd
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import drm.MslDrmAgent
import example.SignedInGame.await
import gamesbackend.GamesBackend
import ixrenia.ConnectionState
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The social repository's jobs from the SDK's start, against the games-backend stand-in with its seeded players. */
@RunWith(RobolectricTestRunner::class)
class SocialRepoImplTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
    private lateinit var repo: SocialRepoImpl

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    /** The platform started and profile PRF1 of the seed signed in and activated; its lists fetched. */
    private fun signIn() {
        while (!platform.isReady()) shadowOf(Looper.getMainLooper()).idle()
        val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.putEntity("PRF1", backend.issueUserToken("PRF1"))
        userAgent.userProfileState.setCurrentProfile(null, "PRF1")
        userAgent.onGamerAccessTokenRenewed(true)
        repo = SocialComponentsProvider.getSocialComponents()
        await { repo.refreshFriends(); repo.refreshInvites(); repo.loadRecommendations() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(flow: Flow<Any?>): List<String> = await { (flow.first() as List<FenbeNo>).map { it.id }.sorted() }

    private fun count(flow: Flow<Int>): Int = await { flow.first() }

    private fun act(action: suspend () -> Any?): NetflixResult<*> = await { action() } as NetflixResult<*>

    private fun state(key: String): List<String> = backend.state.getJSONArray(key).let { all -> (0 until all.length()).map { all.get(it).toString() } }

    private fun invite(from: String) {
        backend.state.getJSONArray("invites").put(JSONObject().put("from", from).put("to", "PRF1").put("createdAt", "2025-12-02T08:30:00Z"))
    }

    @Test
    fun theSocialAgentIsCreatedAndReadyThroughThePlatform() {
        while (!platform.isReady()) shadowOf(Looper.getMainLooper()).idle()
        val features = platform.serviceLocator.getAgent("GameFeaturesAgent") as GameFeaturesAgent
        assertTrue(features.isReady)
        assertEquals(-3, features.gameFeatures.getSocialState().error?.code)
        signIn()
        assertEquals(platform.serviceLocator.getAgent(UserAgent::class.java), features.gameFeatures.getSocialState().data)
        assertEquals(listOf("PRF3"), ids(repo.observeFriends()))
        assertEquals(100, await { repo.fetchFriendCount() })
    }

    @Test
    fun anAcceptedInviteMakesAFriendAndTheCountsFollow() {
        signIn()
        invite("PRF2")
        await { repo.refreshInvites() }
        assertEquals(listOf("PRF2"), ids(repo.observeRequests()))
        assertEquals(1, count(repo.invitesCountFlow()))
        assertEquals(1, count(repo.availableFriendsCountFlow()))
        assertEquals(1, (act { repo.fetchPendingCount() }).data)

        assertEquals("PRF2", (act { repo.acceptRequest("PRF2") }.data as com.netflix.games.social.network.SocialOperationResult).id)
        assertTrue("""["PRF1","PRF2"]""" in state("friends"))
        assertEquals(listOf("PRF2", "PRF3"), ids(repo.observeFriends()))
        assertEquals(0, count(repo.invitesCountFlow()))
        assertEquals(1, count(repo.availableFriendsCountFlow()))
    }

    @Test
    fun aFriendsListLoadLogsItsFriendsAndTheirPresenceAndTheErrorWhenTheBackendIsDown() {
        signIn()
        val ends = { Logger.INSTANCE.clear(); await { repo.refreshFriends() }; Logger.INSTANCE.events.filterIsInstance<Event>().filter { it is SocialListFriendsEnd || it is SocialGetPresenceEnd } }
        val (friends, presence) = ends()
        assertEquals(listOf("PRF3"), (friends.fields[0] as Array<*>).toList())
        assertEquals("online", (presence.fields[0] as JSONObject).getJSONObject("presenceState").getString("PRF3"))
        backend.state.put("available", false)
        assertEquals(listOf(-7, -7), ends().map { it.fields[4] })
    }

    @Test
    fun aRemovedFriendIsGoneAnInviteIsSentAndADeclinedInviteIsGone() {
        signIn()
        act { repo.removeFriend("PRF3") }
        assertEquals(emptyList<String>(), ids(repo.observeFriends()))
        assertEquals(emptyList<String>(), state("friends"))

        assertEquals(null, act { repo.sendRequest("cy_games") }.error)
        assertTrue(state("invites").any { it.contains(""""from":"PRF1"""") && it.contains(""""to":"PRF3"""") })

        invite("PRF2")
        await { repo.refreshInvites() }
        act { repo.rejectRequest("PRF2") }
        assertEquals(emptyList<String>(), ids(repo.observeRequests()))
        assertTrue(state("invites").none { it.contains(""""from":"PRF2"""") })
    }

    @Test
    fun aBlockRemovesTheFriendAndHidesThePlayerFromSuggestionsAndAnUnblockLiftsIt() {
        backend.state.getJSONArray("friends").put(JSONArray(listOf("PRF3", "PRF2")))
        signIn()
        assertEquals(listOf("PRF2"), ids(repo.observeSuggestions()))

        act { repo.blockUser("PRF2") }
        assertEquals(emptyList<String>(), ids(repo.observeSuggestions()))
        act { repo.blockUser("PRF3") }
        assertEquals(emptyList<String>(), ids(repo.observeFriends()))
        assertEquals(listOf("PRF2", "PRF3"), ids(repo.observeBlocked()))
        assertTrue("""["PRF1","PRF3"]""" in state("blocks") && state("friends") == listOf("""["PRF3","PRF2"]"""))

        act { repo.unblockPlayer("PRF3") }
        assertEquals(listOf("PRF2"), ids(repo.observeBlocked()))
        assertTrue("""["PRF1","PRF3"]""" !in state("blocks"))
    }

    @Test
    fun aSearchFindsThePlayerByHandleAndAnUnknownHandleAnswersNotFound() {
        signIn()
        val found = act { repo.fetchProfile("cy_games") }.data as FenbeNo
        assertEquals(listOf("PRF3", "cy_games"), listOf(found.id, found.handle))
        assertEquals(ConnectionState.CONNECTED, found.socialRelationship)
        assertEquals(-6003, act { repo.fetchProfile("nobody") }.error?.code)
    }

    @Test
    fun aReportedPlayerReachesTheBackend() {
        signIn()
        act { repo.reportPlayer(ReportPlayerData("PRF3", true, false, "cheating")) }
        val report = JSONObject(state("reports").single())
        assertEquals(listOf("PRF1", "PRF3", "cheating"), listOf(report.getString("from"), report.getString("playerId"), report.getString("reason")))
    }

    @Test
    fun actionsAnswerTheServersRefusalsAndChangeNoList() {
        signIn()
        assertEquals(-6104, act { repo.acceptRequest("PRF2") }.error?.code)
        assertEquals(-6003, act { repo.blockUser("PRF9") }.error?.code)
        assertEquals(-6101, act { repo.sendRequest("nobody") }.error?.code)
        assertEquals(listOf("PRF3"), ids(repo.observeFriends()))
        backend.state.put("available", false)
        assertEquals(-7, act { repo.removeFriend("PRF3") }.error?.code)
        assertEquals(-7, act { repo.fetchProfile("cy_games") }.error?.code)
        assertEquals(listOf("PRF3"), ids(repo.observeFriends()))
    }

    @Test
    fun aNewInviteAndAnUnlockedAchievementAreShownOverTheGameAfterAProfileChange() {
        signIn()
        Robolectric.buildActivity(Activity::class.java).setup()
        platform.serviceLocator.getAgent(UserAgent::class.java)!!.onProfileChanged(true)
        val settle = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < settle) shadowOf(Looper.getMainLooper()).idle()

        invite("PRF2")
        await { repo.refreshInvites() }
        awaitToast("PRF2 sent you a friend invite")
        val features = platform.serviceLocator.getAgent("GameFeaturesAgent") as GameFeaturesAgent
        await { achievements3.AchievementsRepoImpl(features.achievementsComponents).fetchAchievements() }
        awaitToast("Achievement unlocked: First win")
        awaitToast("Achievement unlocked: Collector")
    }

    private fun awaitToast(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(text, ShadowToast.showedToast(text))
    }
}
