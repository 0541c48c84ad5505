/*
 * Builds the Add Friends screen from SocialListViewModel by collecting its flows as
 * lifecycle-aware Compose state and passing the plain values to SocialPlayersScreen. The list
 * holds at most one section, taken from fenbeNoSection. The header slot shows
 * SearchByHandleHeader, fed by the same event handler and the current uiState.
 */
package friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.social.ui.SocialListViewModel
import app.social2.FriendItem
import app.social2.FenbeNo
import presence.PresenceStatus2
import app.social2.FriendSection
import app.social2.PlayerGroupType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow
import ixrenia.ConnectionState

/**
 * A fixed SuggestedFriend section titled for this screen, holding one away player whose
 * relationship is NONE.
 */
private val suggestedFriends = listOf(
    FriendSection(
        type = PlayerGroupType.SuggestedFriend,
        title = "Suggested Friends",
        items = persistentListOf(
            FriendItem(
                player = FenbeNo(
                    id = "1",
                    handle = "handle",
                    status = PresenceStatus2.Away,
                    socialEvidences = emptyList<Any?>(),
                    socialRelationship = ConnectionState.NONE
                )
            )
        )
    )
)

/**
 * Same wiring as PlayersScreen, but its header slot is the search by handle, built from the view
 * model's uiState.
 */
@Composable
fun FriendsScreen(
    viewModel: SocialListViewModel,
    modifier: Modifier = Modifier
) {
    // Read once and shared by the screen and the header lambda, so list events and search input
    // reach the same handler.
    val eventHandler = viewModel.eventHandler
    // asStateFlow is defined on MutableStateFlow, so these view-model properties are mutable flows
    // exposed read-only here. Collection pauses while the lifecycle is below STARTED.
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
    val fenbeNoBottomSheet by viewModel.playerState.asStateFlow()
        .collectAsStateWithLifecycle()
    val blockPlayerConfirmationBottomSheet by viewModel.dialogState.asStateFlow()
        .collectAsStateWithLifecycle()
    val reportPlayerConfirmationBottomSheet by viewModel.secondaryState.asStateFlow()
        .collectAsStateWithLifecycle()
    val pendingActions by viewModel.pendingActions.asStateFlow()
        .collectAsStateWithLifecycle()
    // fenbeNoSection is collected as a plain Flow, so it reads null until its first emission.
    val suggestedFriendsSession by viewModel.fenbeNoSection.collectAsStateWithLifecycle(null)
    // Kept as State: the header slot reads it itself.
    val uiState = viewModel.uiState.asStateFlow()
        .collectAsStateWithLifecycle()
    // A null section gives an empty list, and all on an empty list is true, so isEmpty is true
    // before data arrives. A section with zero items also counts as empty, while a section with
    // one item makes it false.
    val sections = suggestedFriendsSession?.let { persistentListOf(it) } ?: persistentListOf()
    SocialPlayersScreen(
        screenTitle = "Add Friends",
        isLoading = isLoading,
        refreshing = isRefreshing,
        showHeader = isSearchActive,
        isEditable = isBlocking,
        showError = errorDialogState,
        isEmpty = sections.all { it.items.isEmpty() },
        fenbeNoList = sections,
        uiEventHandler = eventHandler,
        fenbeNoBottomSheet = fenbeNoBottomSheet,
        blockPlayerConfirmationBottomSheet = blockPlayerConfirmationBottomSheet,
        reportPlayerConfirmationBottomSheet = reportPlayerConfirmationBottomSheet,
        playersActionLoadingStates = pendingActions,
        modifier = modifier,
        headerContent = { SearchByHandleHeader(eventHandler, uiState.value) }
    )
}
