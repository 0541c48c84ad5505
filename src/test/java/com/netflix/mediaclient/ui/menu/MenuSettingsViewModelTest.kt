package com.netflix.mediaclient.ui.menu

import achievements3.AchievementsRepoProvider
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.social.getSocialComponents
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import discovery.DiscoveryRepoImpl
import discovery.DiscoveryUiAgent
import example.SignedInGame
import example.SignedInGame.idleUntil
import gamesbackend.GamesBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The games menu's view model over its real repositories, after the seeded player signed in through the example game. */
@RunWith(RobolectricTestRunner::class)
class MenuSettingsViewModelTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private lateinit var viewModel: MenuSettingsViewModel

    @Before
    fun openMenu() {
        SignedInGame.start("PRF1")
        val agents = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator
        viewModel = MenuSettingsViewModel(MenuSettingsRepository(), AchievementsRepoProvider.get(),
            DiscoveryRepoImpl(agents.getAgent(DiscoveryUiAgent::class.java)!!), DiscoveryCl(), getSocialComponents())
        viewModel.profiles.observeForever { }
        viewModel.aboutGame.observeForever { }
        viewModel.fetchProfilesList()
        viewModel.fetchOnlineVisibilitySetting()
        viewModel.fetchAboutGameInfo(ApplicationProvider.getApplicationContext())
        viewModel.fetchGamePage()
        idleUntil { viewModel.gamePageState.value.gameSectionsStates.isNotEmpty() && viewModel.aboutGame.value?.esn?.isNotEmpty() == true &&
            viewModel.onlineVisibilitySettingState.value != null && viewModel.profiles.value != null }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun menuStateComesFromTheSignedInPlayer() {
        assertEquals("PRF1", viewModel.currentProfile?.profileGuid)
        assertEquals(listOf("PRF1", "PRF2"), viewModel.profiles.value?.map(UserProfile::getProfileGuid))
        assertEquals(OnlineVisibilitySettingWrapper.WithGameTitle("Tile Quest"), viewModel.onlineVisibilitySettingState.value)
        assertEquals(listOf("New games", "Puzzle games"), viewModel.gamePageState.value.gameSectionsStates.map { it.data.simpleHeader })
        assertEquals(LoadingState.IDLE, viewModel.gamePageState.value.pageLoadingState)
    }

    /** More games of a section come after its games, ranked after them; a failed load marks that section only. */
    @Test
    fun moreGamesUpdateOnlyTheirSection() {
        backend.state.getJSONArray("sections").getJSONObject(0).getJSONArray("games").put(81000001)
        val (first, second) = viewModel.gamePageState.value.gameSectionsStates
        val params = FetchMoreGamesBySectionParams("request", first.data.sectionCursor, 0, first.data.cursor)
        viewModel.fetchMoreGamesForSection(params)
        idleUntil { viewModel.gamePageState.value.gameSectionsStates[0].data.gameCount == 3 }
        val (updated, other) = viewModel.gamePageState.value.gameSectionsStates
        assertEquals(listOf(0, 1, 2), updated.data.games.map { it.trackingInfo.rank })
        assertEquals(81000001, updated.data.games[2].gameId)
        assertFalse(updated.data.hasMore)
        assertEquals(second, other)

        backend.state.put("available", false)
        viewModel.fetchMoreGamesForSection(params.copy(entityCursor = updated.data.cursor))
        idleUntil { viewModel.gamePageState.value.gameSectionsStates[0].loadingState == LoadingState.ERROR }
        assertEquals(updated.data, viewModel.gamePageState.value.gameSectionsStates[0].data)
        assertEquals(other, viewModel.gamePageState.value.gameSectionsStates[1])
    }

    @Test
    fun accountSettingsTokenComesFromTheBackendOrFails() {
        var token: String? = null
        viewModel.fetchAutoLoginTokenAndOpenUrlInApp({ token = it }, { token = "" })
        idleUntil { token != null }
        assertTrue(backend.state.getJSONObject("autoLoginTokens").has(token))

        backend.state.put("available", false)
        var failed = false
        viewModel.fetchAutoLoginTokenAndOpenUrlInApp({ }, { failed = true })
        idleUntil { failed }
    }

    @Test
    fun logoutSignsThePlayerOutAndClosesTheMenu() {
        val events = mutableListOf<MenuSettingsViewModel.Event>()
        viewModel.navigateTo.observeForever { events.add(it) }
        viewModel.logout()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(MenuSettingsViewModel.Event.Close), events)
        assertFalse(userAgent.isUserLoggedIn())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
