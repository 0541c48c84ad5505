package com.netflix.mediaclient.ui.menu

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.R
import example.SignedInGame
import example.SignedInGame.idleUntil
import gamesbackend.GamesBackend
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The games menu's actions, from a menu opened by the example game after sign-in. */
@RunWith(RobolectricTestRunner::class)
class MenuActionsTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private lateinit var controller: ActivityController<MenuSettingsActivity>
    private lateinit var menu: MenuSettingsActivity
    private lateinit var viewModel: MenuSettingsViewModel

    private fun openMenu(profileGuid: String = "PRF1", pin: String? = null) {
        val game = SignedInGame.start(profileGuid, pin)
        game.onMenuButton()
        controller = Robolectric.buildActivity(MenuSettingsActivity::class.java, shadowOf(game.application).nextStartedActivity).setup()
        menu = controller.get()
        viewModel = (menu.supportFragmentManager.findFragmentByTag(MenuSettingsFragment.TAG) as MenuSettingsFragment).viewModel
        idleUntil { viewModel.currentProfile != null && viewModel.gamePageState.value.gameSectionsStates.isNotEmpty() &&
            viewModel.aboutGame.value?.esn?.isNotEmpty() == true }
    }

    @After
    fun stop() = backend.stop()

    /** Taps a menu item and gives the screen it opens, waiting [async] for one when the action asks the backend first. */
    private fun tap(event: UiEvent, async: Boolean = false): Intent? {
        viewModel.uiEventHandler.onUiEvent(event)
        return opened(async)
    }

    private fun opened(async: Boolean = false): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        var shown: Intent? = null
        idleUntil { shown = shadowOf(menu).nextStartedActivity; shown != null || !async }
        return shown
    }

    /**
     * The nodes of [screen]'s composed content after a frame, read from its own semantics: a compose test rule waits
     * for every composition of the run to be idle, which one left by an earlier test class may never be.
     */
    private fun nodes(screen: Activity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        fun View.roots(): List<ViewRootForTest> = (this as? ViewRootForTest)?.let(::listOf) ?: (this as? ViewGroup)?.children?.flatMap { it.roots() }?.toList().orEmpty()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return screen.window.decorView.roots().flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    }

    private fun node(screen: Activity, text: String? = null, tag: String? = null): SemanticsNode? = nodes(screen).firstOrNull {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } || tag != null && it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun shows(text: String, screen: Activity = menu) = idleUntil { node(screen, text) != null }


    @Test
    fun theMenuOfAProfileCountsItsAchievementsWhenItOpens() {
        backend.state.getJSONArray("achievements").put(JSONObject().put("id", "marathon").put("title", "Marathon"))
        backend.state.getJSONObject("unlocked").getJSONObject("PRF1").put("high_scorer", 1766000000000)
        openMenu()
        shows("Achievements 3/5")
    }

    @Test
    fun backFromTheOnlineVisibilityScreenTheMenuShowsTheNewSetting() {
        openMenu()
        shows("Online status: friends see you playing Tile Quest")
        val screen = Robolectric.buildActivity(OnlineVisibilityActivity::class.java, tap(MenuUiEvent.OpenOnlineVisibility))
        controller.pause().stop()
        screen.setup()
        shows("Only You", screen.get())
        node(screen.get(), "Only You")!!.config[SemanticsActions.OnClick].action!!()
        idleUntil { backend.state.optJSONObject("settings")?.optJSONObject("PRF1")?.optString("GAME_PRESENCE") == "YOU" }
        screen.pause().stop().destroy()
        controller.restart().resume()
        shows("Online status: hidden")
    }

    @Test
    fun eachScreenItemOpensTheSdkScreen() {
        openMenu()
        mapOf(
            MenuUiEvent.MenuItemAchievementsClicked to AchievementsActivity::class.java,
            MenuUiEvent.OpenProfileSelector to ProfilesGateActivity::class.java,
            MenuUiEvent.OpenGameHandle to IdentityActivity::class.java,
            MenuUiEvent.MenuItemFriendsClicked to FriendsListActivity::class.java,
            MenuUiEvent.OpenBlockedPlayers to BlockedPlayersActivity::class.java,
            MenuUiEvent.OpenOnlineVisibility to OnlineVisibilityActivity::class.java,
        ).forEach { (event, screen) -> assertEquals(screen.name, tap(event)?.component?.className) }
    }

    @Test
    fun helpAndCommunityGuidelinesOpenTheirLinks() {
        openMenu()
        for ((event, view) in listOf(MenuUiEvent.OpenHelp to "help", MenuUiEvent.OpenCommunityGuidelines to "communityGuideline")) {
            val link = tap(event)!!
            assertEquals(ExternalLinkActivity::class.java.name, link.component?.className)
            assertEquals(view, link.getStringExtra("view"))
            assertEquals(menu.packageName, Uri.parse(link.getStringExtra("url")).getQueryParameter("source"))
        }
    }

    @Test
    fun accountSettingsOpenSignedInByATokenOfTheBackendOrSayWhyNot() {
        openMenu()
        val page = tap(MenuUiEvent.OpenAccountSettings, async = true)!!
        assertEquals(AccountWebViewActivity::class.java.name, page.component?.className)
        val url = Uri.parse(page.getStringExtra("url"))
        val token = url.getQueryParameter("token")
        assertTrue(backend.state.getJSONObject("autoLoginTokens").has(token))
        assertEquals(viewModel.aboutGame.value?.esn, url.getQueryParameter("esn"))

        backend.state.put("available", false)
        tap(MenuUiEvent.OpenAccountSettings)
        idleUntil { ShadowToast.showedToast(menu.getString(R.string.inapp_webview_autologin_token_failure)) }
    }

    @Test
    fun signOutAfterItsConfirmationSignsThePlayerOut() {
        openMenu()
        tap(MenuUiEvent.SignOut)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
        idleUntil { !userAgent.isUserLoggedIn() && menu.isFinishing }
        assertNull(opened())
    }

    /** Closing the menu goes back to the game (see the sign-out test); a profile that still needs a handle gets the profile selector first. */
    @Test
    fun closingWithAProfileThatNeedsAHandleOpensTheProfileSelector() {
        openMenu("PRF2", "1234")
        assertEquals(ProfilesGateActivity::class.java.name, tap(BaseUiEvent.NavigationBack)?.component?.className)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun aGameTileOpensTheGameOrItsStorePage() {
        openMenu()
        viewModel.onGameClicked(viewModel.gamePageState.value.gameSectionsStates[0].data.games[0])
        val store = opened()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.stardrift", store.dataString)
    }
}
