package friends.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.social.ui.ErrorDialogState
import app.social2.FriendSection
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ixrenia.SocialAction
import kotlinx.collections.immutable.ImmutableMap
import ui.state.LoadState

/**
 * A list screen with a close button at its top and a button below its list ([sheetContent], shown
 * when [displayAddFriendsButton]); drawn by [SocialPlayersScreen]. This SDK has no log-out or
 * library buttons on its lists, so [showLogOutButton] and [showLibraryButton] add nothing.
 */
@Composable
fun BaseSocialListScreen(
    title: String,
    isLoaded: Boolean,
    isRefreshing: Boolean,
    isEmpty: Boolean,
    error: ErrorDialogState,
    displayAddFriendsButton: Boolean,
    sections: List<FriendSection>,
    eventHandler: UiEventHandler,
    showLogOutButton: Boolean,
    showLibraryButton: Boolean,
    initialActionState: LoadState,
    inGameActionState: LoadState,
    footerActionState: LoadState,
    fenbeNo: ImmutableMap<String, ImmutableMap<SocialAction, LoadState>>,
    modifier: Modifier = Modifier,
    sheetContent: @Composable () -> Unit,
    closeButton: @Composable BoxScope.() -> Unit,
) {
    SocialPlayersScreen(
        screenTitle = title,
        refreshing = isRefreshing,
        showHeader = true,
        isLoading = !isLoaded,
        showError = error,
        isEmpty = isEmpty,
        fenbeNoList = sections,
        uiEventHandler = eventHandler,
        fenbeNoBottomSheet = initialActionState,
        blockPlayerConfirmationBottomSheet = inGameActionState,
        reportPlayerConfirmationBottomSheet = footerActionState,
        playersActionLoadingStates = fenbeNo,
        modifier = modifier,
        showFooter = displayAddFriendsButton,
        headerContent = {
            Box(Modifier.fillMaxWidth()) {
                Box(Modifier.size(48.dp).align(Alignment.TopEnd)) { closeButton() }
            }
        },
        footerContent = { sheetContent() },
    )
}
