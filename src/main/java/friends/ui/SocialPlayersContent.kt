/*
 * Turns SocialPlayersViewModel state into the blocked-players screen in two steps. PlayersScreen
 * collects every view-model flow as lifecycle-aware Compose state. It then passes the plain values
 * to PlayersContent, which maps them onto SocialPlayersScreen. Because PlayersContent takes only
 * values, the previews call it directly with samplePlayers or emptyPlayers.
 */
package friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.state.LoadState
import ixrenia.SocialAction
import app.social.ui.ErrorDialogState
import app.social.ui.SocialPlayersViewModel
import app.social2.FriendItem
import app.social2.FenbeNo
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import presence.PresenceStatus2
import app.social2.FriendSection
import app.social2.PlayerGroupType
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow
import ixrenia.ConnectionState

/**
 * One MyFriend section with one away, connected player; its single item makes isEmpty false.
 */
val samplePlayers = persistentListOf(
    FriendSection(
        type = PlayerGroupType.MyFriend,
        items = persistentListOf(
            FriendItem(
                player = FenbeNo(
                    id = "1",
                    handle = "handle",
                    status = PresenceStatus2.Away,
                    socialEvidences = emptyList<Any?>(),
                    socialRelationship = ConnectionState.CONNECTED
                )
            )
        )
    )
)

/**
 * One section with no items: the list itself is not empty, but isEmpty checks the items of every
 * section, so this still counts as empty.
 */
val emptyPlayers = persistentListOf(
    FriendSection(
        type = PlayerGroupType.MyFriend,
        items = persistentListOf()
    )
)

/**
 * Collects each view-model flow with collectAsStateWithLifecycle, so updates stop while the
 * lifecycle is below STARTED and recomposition follows each new value.
 */
@Composable
fun PlayersScreen(
    viewModel: SocialPlayersViewModel,
    modifier: Modifier = Modifier
) {
    val isRefreshing by viewModel.isRefreshing.asStateFlow()
        .collectAsStateWithLifecycle()
    val isSearchActive by viewModel.isSearchActive.asStateFlow()
        .collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.asStateFlow()
        .collectAsStateWithLifecycle()
    val isBlocking by viewModel.isBlocking.asStateFlow()
        .collectAsStateWithLifecycle()
    val errorDialogState by viewModel.errorDialogState.asStateFlow()
        .collectAsStateWithLifecycle()
    // Unlike the other properties this is a plain Flow with no current value, so it needs an
    // initial null and reads null until the first emission.
    val fenbeNoSection by viewModel.fenbeNoSection
        .collectAsStateWithLifecycle(initialValue = null)
    val fenbeNoBottomSheet by viewModel.playerState.asStateFlow()
        .collectAsStateWithLifecycle()
    val blockPlayerConfirmationBottomSheet by viewModel.dialogState.asStateFlow()
        .collectAsStateWithLifecycle()
    val reportPlayerConfirmationBottomSheet by viewModel.secondaryState.asStateFlow()
        .collectAsStateWithLifecycle()
    val pendingActions by viewModel.pendingActions.asStateFlow()
        .collectAsStateWithLifecycle()
    // At most one section reaches the list; null becomes an empty list, which makes isEmpty true
    // in PlayersContent.
    val fenbeNoList = fenbeNoSection?.let { persistentListOf(it) } ?: persistentListOf()
    PlayersContent(
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isSearchActive = isSearchActive,
        isBlocking = isBlocking,
        showError = errorDialogState,
        fenbeNoList = fenbeNoList,
        uiEventHandler = viewModel.eventHandler,
        fenbeNoBottomSheet = fenbeNoBottomSheet,
        blockPlayerConfirmationBottomSheet = blockPlayerConfirmationBottomSheet,
        reportPlayerConfirmationBottomSheet = reportPlayerConfirmationBottomSheet,
        playersActionLoadingStates = pendingActions,
        modifier = modifier
    )
}

/**
 * Stateless mapping onto SocialPlayersScreen. isEmpty is derived here as every section having no
 * items, so an empty list and a list holding one empty section both give true, while one item
 * anywhere gives false. playersActionLoadingStates maps a String key to a map from SocialAction to
 * LoadState and is passed through unchanged.
 */
@Composable
fun PlayersContent(
    isLoading: Boolean,
    isRefreshing: Boolean,
    isSearchActive: Boolean,
    isBlocking: Boolean,
    showError: ErrorDialogState,
    fenbeNoList: PersistentList<FriendSection>,
    uiEventHandler: UiEventHandler,
    fenbeNoBottomSheet: LoadState,
    blockPlayerConfirmationBottomSheet: LoadState,
    reportPlayerConfirmationBottomSheet: LoadState,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState>>,
    modifier: Modifier = Modifier
) {
    // The title is fixed here, not taken from the caller; the header shows while a search is
    // active and the rows are editable on the blocking list.
    SocialPlayersScreen(
        screenTitle = "Blocked Players",
        isLoading = isLoading,
        refreshing = isRefreshing,
        showHeader = isSearchActive,
        isEditable = isBlocking,
        showError = showError,
        isEmpty = fenbeNoList.all { it.items.isEmpty() },
        fenbeNoList = fenbeNoList,
        uiEventHandler = uiEventHandler,
        fenbeNoBottomSheet = fenbeNoBottomSheet,
        blockPlayerConfirmationBottomSheet = blockPlayerConfirmationBottomSheet,
        reportPlayerConfirmationBottomSheet = reportPlayerConfirmationBottomSheet,
        playersActionLoadingStates = playersActionLoadingStates,
        modifier = modifier,
    )
}
