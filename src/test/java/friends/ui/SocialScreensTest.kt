package friends.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import app.social.SocialComponentsProvider
import app.social.ui.NavigateBackEvent
import app.social.ui.NavigateToAddFriendsEvent
import app.social.ui.SocialListViewModel
import app.social.ui.SocialPlayersViewModel
import app.social2.AudienceOption
import app.social2.ReportPlayerData
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.NetflixGames
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.games.social.OnlineVisibilityViewModel
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import drm.MslDrmAgent
import gamesbackend.GamesBackend
import ixrenia.SocialAction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.events.ListUiEvent
import ui.events.OnRemoveFriendClick
import ui.events.OnUnblockPlayerClick
import ui.events.ReportPlayerEvent
import ui.state.ErrorState
import ui.state.LoadingState

/**
 * The social screens from the SDK's start, signed in as PRF1 of the games-backend stand-in's seed (friend PRF3
 * "cy_games"), with an invite from and a block of PRF2 added.
 */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) idle()
        return result.getCompleted()
    }

    private fun signIn(invite: Boolean = false, block: Boolean = false) {
        if (invite) backend.state.getJSONArray("invites").put(JSONObject().put("from", "PRF2").put("to", "PRF1").put("createdAt", "2025-12-02T08:30:00Z"))
        if (block) backend.state.getJSONArray("blocks").put(JSONArray(listOf("PRF1", "PRF2")))
        while (!platform.isReady()) idle()
        val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!
        platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!.mslContext.store.putEntity("PRF1", backend.issueUserToken("PRF1"))
        userAgent.userProfileState.setCurrentProfile(null, "PRF1")
        userAgent.onGamerAccessTokenRenewed(true)
        val repo = SocialComponentsProvider.getSocialComponents()
        await { repo.refreshFriends(); repo.refreshInvites() }
    }

    private fun state(key: String): List<String> = backend.state.getJSONArray(key).let { all -> (0 until all.length()).map { all.get(it).toString() } }

    private fun waitFor(text: String, gone: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isEmpty() == gone
    }

    @Test
    fun friendsScreenShowsFriendsAndInvitesAndRemovesAFriend() {
        signIn(invite = true)
        Robolectric.buildActivity(FriendsListActivity::class.java).setup()
        waitFor("cy_games")
        waitFor("PRF2")
        compose.onNodeWithText("Friends").assertExists()

        compose.onNodeWithText("cy_games").performClick()
        waitFor("Remove Friend")
        compose.onNodeWithText("Remove Friend").performClick()
        compose.waitUntil(10_000) { state("friends").none { it.contains("PRF3") } }
        // the row is gone; the open sheet still names the player
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("cy_games")).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun anAcceptedInviteMakesAFriend() {
        signIn(invite = true)
        Robolectric.buildActivity(FriendsListActivity::class.java).setup()
        waitFor("PRF2")
        compose.onNodeWithText("PRF2").performClick()
        waitFor("Accept")
        compose.onNodeWithText("Accept").performClick()
        compose.waitUntil(10_000) { """["PRF1","PRF2"]""" in state("friends") }
    }

    @Test
    fun aPlayerSheetClosedWithBackLetsTheNextPlayersSheetShow() {
        signIn(invite = true)
        Robolectric.buildActivity(FriendsListActivity::class.java).setup()
        waitFor("PRF2")
        compose.onNodeWithText("cy_games").performClick()
        waitFor("Remove Friend")
        ShadowDialog.getLatestDialog().onBackPressed()
        waitFor("Remove Friend", gone = true)
        compose.onNodeWithText("PRF2").performClick()
        waitFor("Accept")
        // with no action loading, a swipe down closes the sheet too
        compose.onNodeWithText("Accept").performTouchInput { swipeDown(centerY, centerY + 1500f, 100) }
        waitFor("Accept", gone = true)
    }

    @Test
    fun addFriendsShowsTheSuggestedPlayersOnOpen() {
        // PRF2, a friend of PRF3, is suggested to PRF1
        backend.state.getJSONArray("friends").put(JSONArray(listOf("PRF3", "PRF2")))
        signIn()
        val addFriends = SocialListViewModel(SocialComponentsProvider.getSocialComponents())
        addFriends.start()
        val suggested = await { withTimeout(10_000) { addFriends.fenbeNoSection.first { !it?.items.isNullOrEmpty() } } }
        assertEquals(listOf("PRF2"), suggested!!.items.map { it.player.id })
    }

    @Test
    fun addFriendsFindsAPlayerByHandleAndSendsAnInvite() {
        // PRF2, in none of PRF1's lists, gets a handle to be found by
        backend.state.getJSONArray("accounts").getJSONObject(0).getJSONArray("profiles").getJSONObject(1).put("handle", "bo_builds")
        signIn()
        Robolectric.buildActivity(FriendsListActivity::class.java).setup()
        waitFor("Add Friends")
        compose.onNodeWithText("Add Friends").performClick()
        waitFor("Search")
        compose.onNodeWithTag("test_tag_search_handle").performTextInput("bo_builds")
        compose.onNodeWithText("Search").performClick()
        waitFor("Send Invite")
        compose.onNodeWithText("Send Invite").performClick()
        compose.waitUntil(10_000) { state("invites").any { it.contains(""""from":"PRF1"""") && it.contains(""""to":"PRF2"""") } }
    }

    @Test
    fun blockingAPlayerAsksForConfirmationEachTimeAlsoAfterOneClosedWithBack() {
        backend.state.getJSONArray("friends").put(JSONArray(listOf("PRF1", "PRF2")))
        signIn()
        Robolectric.buildActivity(FriendsListActivity::class.java).setup()
        waitFor("PRF2")
        fun askToBlock(name: String) {
            compose.onNodeWithText(name).performClick()
            waitFor("Block")
            compose.onNodeWithText("Block").performClick()
            waitFor("Block $name?")
        }
        listOf("cy_games", "cy_games", "PRF2").forEach { name ->
            askToBlock(name)
            ShadowDialog.getLatestDialog().onBackPressed()
            waitFor("Block $name?", gone = true)
        }
        askToBlock("cy_games")
        assertTrue(state("blocks").none { it.contains("PRF3") })
        compose.onAllNodes(androidx.compose.ui.test.hasText("Block"))[0].performClick()
        compose.waitUntil(10_000) { """["PRF1","PRF3"]""" in state("blocks") }
        waitFor("cy_games", gone = true)
    }

    @Test
    fun blockedPlayersScreenShowsTheBlockAndUnblocks() {
        signIn(block = true)
        Robolectric.buildActivity(BlockedPlayersActivity::class.java).setup()
        waitFor("Blocked Players")
        waitFor("PRF2")
        compose.onNodeWithText("PRF2").performClick()
        waitFor("Unblock")
        compose.onNodeWithText("Unblock").performClick()
        compose.waitUntil(10_000) { """["PRF1","PRF2"]""" !in state("blocks") }
    }

    @Test
    fun onlineVisibilityReadsAndSetsTheBackendsValue() {
        signIn()
        val activity = Robolectric.buildActivity(OnlineVisibilityActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[OnlineVisibilityViewModel::class.java]
        val until = { done: () -> Boolean -> while (!done()) { idle(); Thread.sleep(5) } }
        until { viewModel.audienceOptionState.value == AudienceOption.ONLY_FRIENDS }
        compose.onNodeWithText("Only You").performClick()
        until { viewModel.audienceOptionState.value == AudienceOption.ONLY_YOU }
        assertEquals("YOU", backend.state.getJSONObject("settings").getJSONObject("PRF1").getString("GAME_PRESENCE"))

        backend.state.put("available", false)
        viewModel.load()
        until { viewModel.failed.value }
        waitFor("Something went wrong. Please try again.")
        assertEquals(AudienceOption.ONLY_YOU, viewModel.audienceOptionState.value)
    }

    @Test
    fun eventsRunTheirActionsWithPendingStateErrorDialogAndNavigation() {
        signIn(block = true)
        val viewModel = SocialPlayersViewModel(SocialComponentsProvider.getSocialComponents())
        viewModel.eventHandler.onUiEvent(OnUnblockPlayerClick("PRF2"))
        assertEquals(LoadingState, viewModel.pendingActions.value["PRF2"]?.get(SocialAction.UNBLOCK))
        while (viewModel.pendingActions.value["PRF2"]?.get(SocialAction.UNBLOCK) == LoadingState) idle()
        assertTrue(state("blocks").none { it.contains("PRF2") && it.contains("PRF1") })
        viewModel.eventHandler.onUiEvent(ReportPlayerEvent(ReportPlayerData("PRF3", true, false, "spam")))
        compose.waitUntil(10_000) { idle(); viewModel.pendingActions.value["PRF3"]?.get(SocialAction.REPORT) != LoadingState }
        assertTrue(state("reports").single().contains("PRF3"))

        backend.state.put("available", false)
        viewModel.eventHandler.onUiEvent(OnRemoveFriendClick("PRF3"))
        while (viewModel.pendingActions.value["PRF3"]?.get(SocialAction.REMOVE_FRIEND) == LoadingState) idle()
        assertTrue(viewModel.pendingActions.value["PRF3"]?.get(SocialAction.REMOVE_FRIEND) is ErrorState)
        val dialog = viewModel.errorDialogState.value
        assertEquals(listOf(true, -7), listOf(dialog.isVisible, dialog.errorCode))
        viewModel.eventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(dialog.uiEventOnClose))
        assertEquals(false, viewModel.errorDialogState.value.isVisible)
        assertEquals(null, viewModel.pendingActions.value["PRF3"]?.get(SocialAction.REMOVE_FRIEND))

        viewModel.eventHandler.onUiEvent(ListUiEvent.AddFriendsClick)
        idle()
        assertEquals(NavigateToAddFriendsEvent, viewModel.navigationEvents.value)
        viewModel.eventHandler.onUiEvent(ListUiEvent.ButtonClick)
        idle()
        assertEquals(NavigateBackEvent, viewModel.navigationEvents.value)
    }
}
