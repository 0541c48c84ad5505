package com.netflix.mediaclient.ui.menu

import achievements3.AchievementsRepoProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.social.getSocialComponents
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.nfgsdk.R
import discovery.DiscoveryRepoImpl
import discovery.DiscoveryUiAgent
import games.ui.GameSectionsContent
import com.netflix.hawkins.consumer.tokens.Theme
import theme.AppTheme

/**
 * The games menu: the menu's view model over its repositories, its action handler, and a screen that shows the
 * view model's state (profiles, counts, online visibility, about-game, game sections) and sends the taps to it.
 */
class MenuSettingsFragment : NetflixFragment() {
    lateinit var viewModel: MenuSettingsViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val agents = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator
                return MenuSettingsViewModel(MenuSettingsRepository(), AchievementsRepoProvider.get(),
                    DiscoveryRepoImpl(agents.getAgent(DiscoveryUiAgent::class.java)!!), DiscoveryCl(), getSocialComponents()) as T
            }
        })[MenuSettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { AppTheme { MenuScreen(viewModel) } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MenuActionHandler(viewModel, requireActivity() as NetflixActivity).observeMenuSettingsViewModelEvents(
            this, MenuCL(), { viewModel.setLoadingForCompose(true) }, { viewModel.setLoadingForCompose(false) })
        viewModel.fetchProfilesList()
        viewModel.fetchSocials()
        viewModel.fetchAchievementCount()
        viewModel.fetchAboutGameInfo(requireContext())
        viewModel.fetchGamePage()
    }

    /** The online status is read again on each return, e.g. from the online-visibility screen. */
    override fun onResume() {
        super.onResume()
        viewModel.fetchOnlineVisibilitySetting()
    }

    companion object {
        const val TAG = "MenuSettingsFragment"
    }
}

@Composable
private fun MenuScreen(viewModel: MenuSettingsViewModel) {
    val profile by viewModel.currentProfileState.collectAsStateWithLifecycle()
    val profiles by viewModel.profiles.observeAsState(emptyList())
    val friends by viewModel.availableFriendsCount.collectAsStateWithLifecycle()
    val visibility by viewModel.onlineVisibilitySettingState.collectAsStateWithLifecycle()
    val achievements by viewModel.achievementCount.observeAsState()
    val page by viewModel.gamePageState.collectAsStateWithLifecycle()
    val loading by viewModel.isLoading.collectAsStateWithLifecycle()
    val onEvent = viewModel.uiEventHandler::onUiEvent
    BackHandler { onEvent(BaseUiEvent.NavigationBack) }
    Column(Modifier.fillMaxSize().background(Color(0xFF141414)).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Line((profile as? UserProfileImpl)?.profileName ?: "", 22)
        Line(stringResource(R.string.menu_profiles, profiles.joinToString { (it as? UserProfileImpl)?.profileName ?: "" }))
        if (loading) Line(stringResource(R.string.menu_loading))
        Item(stringResource(R.string.menu_switch_profile)) { onEvent(MenuUiEvent.OpenProfileSelector) }
        Item(stringResource(R.string.menu_achievements, achievements?.unlockedCount ?: 0, achievements?.totalCount ?: 0)) {
            onEvent(MenuUiEvent.MenuItemAchievementsClicked)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Item(stringResource(R.string.menu_friends, friends)) { onEvent(MenuUiEvent.MenuItemFriendsClicked) }
            MenuStatusCounts(viewModel)
        }
        val shown = when (val setting = visibility) {
            null -> ""
            OnlineVisibilitySettingWrapper.Hidden -> stringResource(R.string.menu_online_hidden)
            is OnlineVisibilitySettingWrapper.WithGameTitle -> stringResource(R.string.menu_online_visible, setting.gameTitle ?: "")
        }
        Item(stringResource(R.string.menu_online_visibility, shown)) { onEvent(MenuUiEvent.OpenOnlineVisibility) }
        Item(stringResource(R.string.menu_player_handle)) { onEvent(MenuUiEvent.OpenGameHandle) }
        Item(stringResource(R.string.menu_blocked_players)) { onEvent(MenuUiEvent.OpenBlockedPlayers) }
        Item(stringResource(R.string.menu_community_guidelines)) { onEvent(MenuUiEvent.OpenCommunityGuidelines) }
        Item(stringResource(R.string.menu_account_settings)) { onEvent(MenuUiEvent.OpenAccountSettings) }
        Item(stringResource(R.string.menu_help)) { onEvent(MenuUiEvent.OpenHelp) }
        Item(stringResource(R.string.logout_confirmation_dialog_cta)) { onEvent(MenuUiEvent.SignOut) }
        Item(stringResource(R.string.menu_back_to_game)) { viewModel.onContinueToPlay(AppView.netflixGameMenu, CommandValue()) }
        GameSectionsContent(page.gameSectionsStates, !loading, viewModel::onGameClicked, viewModel::onGameImpression,
            viewModel::fetchMoreGamesForSection, page.data?.requestId ?: "")(Theme.Dark)
        AboutGame(viewModel.aboutGame)
    }
}

@Composable
private fun Line(text: String, size: Int = 14) = Text(text, color = Color.White, fontSize = size.sp)

@Composable
private fun Item(text: String, onClick: () -> Unit) = Text(
    text, Modifier.clickable(onClick = onClick).background(Color(0xFF2F2F2F)).padding(12.dp), color = Color.White, fontSize = 16.sp)
