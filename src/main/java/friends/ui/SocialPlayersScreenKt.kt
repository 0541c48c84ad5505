/*
 * Builds a social player list screen: the shared list content sits inside a pull-to-refresh box,
 * with an error dialog on top. SocialPlayersScreen creates the scroll state, pull-refresh state, a
 * header height holder and a derived scrolled flag, and passes them to SocialListContent along
 * with the caller's loading and bottom sheet states. Refresh requests and dialog dismissal reach
 * the caller only as UI events through the handler. isListScrolled feeds the scrolled flag, and
 * ShowListHeaderContent places a header at the top centre of a constraints box, with an optional
 * width cap.
 */
package friends.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTestTag

import app.social.ui.ErrorDialogState
import ixrenia.ConnectionState
import app.social2.FriendItem
import app.social2.FriendSection
import app.social2.PlayerGroupType
import app.social2.FenbeNo
import presence.PresenceStatus2
import friends.ui.SocialListContent
import ixrenia.SocialAction
import ui.state.LoadState
import app.social.common.ErrorDialog

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf

/**
 * A single Friends section holding one player, whose count is given as 4 separately from its one
 * listed item, so count is not derived from the size of items.
 */
private val friendSections = listOf(
    FriendSection(
        type = PlayerGroupType.MyFriend,
        title = "Friends",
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
        ),
        count = 4
    )
)

const val initialIndex = 0

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SocialPlayersScreen(
    screenTitle: String,
    refreshing: Boolean,
    showHeader: Boolean,
    isLoading: Boolean,
    showError: ErrorDialogState,
    isEmpty: Boolean,
    fenbeNoList: List<FriendSection>,
    uiEventHandler: UiEventHandler,
    fenbeNoBottomSheet: LoadState,
    blockPlayerConfirmationBottomSheet: LoadState,
    reportPlayerConfirmationBottomSheet: LoadState,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState>>,
    modifier: Modifier = Modifier,
    showFooter: Boolean = false,
    isEditable: Boolean = false,
    headerContent: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    footerContent: (@Composable BoxWithConstraintsScope.() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The indicator follows the caller's refreshing flag, so after onRefresh sends Refresh it
    // stays visible until the caller recomposes with refreshing set to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            uiEventHandler.onUiEvent(BaseUiEvent.Refresh)
        }
    )
    // Starts at 0.dp and survives recomposition; the MutableState object itself is passed down,
    // not its value, so SocialListContent gets a holder it can both read and update.
    val headerHeight = remember {
        mutableStateOf(0.dp)
    }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every pixel of
    // scrolling.
    val isScrolled by remember {
        derivedStateOf { isListScrolled(listState) }
    }

    // pullRefresh is chained onto the caller's modifier, so a pull anywhere in the box can start a
    // refresh.
    BoxWithConstraints(modifier = modifier.pullRefresh(pullRefreshState)) {
        SocialListContent(
            screenTitle = screenTitle,
            showHeader = showHeader,
            socialPlayers = fenbeNoList,
            showFooter = showFooter,
            headerContent = headerContent,
            footerContent = footerContent,
            isEditable = isEditable,
            playersActionLoadingStates = playersActionLoadingStates,
            uiEventHandler = uiEventHandler,
            listState = listState,
            density = density,
            refreshing = refreshing,
            pullRefreshState = pullRefreshState,
            isLoading = isLoading,
            fenbeNoBottomSheet = fenbeNoBottomSheet,
            coroutineScope = coroutineScope,
            blockPlayerConfirmationBottomSheet = blockPlayerConfirmationBottomSheet,
            reportPlayerConfirmationBottomSheet = reportPlayerConfirmationBottomSheet,
            headerHeight = headerHeight,
            isScrolled = isScrolled,
            isEmpty = isEmpty
        )
    }
    // The dialog is drawn after the box, so it appears above the list. Dismissing it only sends
    // CloseErrorDialog carrying showError.uiEventOnClose; the dialog stays until the caller
    // supplies a state whose isVisible is false.
    if (showError.isVisible) {
        ErrorDialog(
            onDismiss = {
                uiEventHandler.onUiEvent(
                    uiEvent = BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)
                )
            },
            messageId = showError.errorCode,
            modifier = modifier.withTestTag("test_tag_social_list_error_dialog")
        )
    }
}

// The list counts as scrolled once its first item has moved more than 20px or out of view
fun isListScrolled(listState: LazyListState): Boolean {
    // Index 0 with offset 20 gives false, index 0 with offset 21 gives true, and index 1 with
    // offset 0 gives true.
    return listState.firstVisibleItemIndex > 0 ||
            listState.firstVisibleItemScrollOffset > 20
}

@Composable
fun BoxWithConstraintsScope.ShowListHeaderContent(
    listHeaderContent: @Composable BoxWithConstraintsScope.() -> Unit,
    constrainWidth: Boolean,
    topPadding: Dp
) {
    // The width cap comes before both paddings, so the paddings fall inside the capped width. With
    // constrainWidth true, the content is at most width_narrowed_content minus 24.dp wide.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .then(
                if (constrainWidth) {
                    Modifier.widthIn(max = width_narrowed_content)
                } else {
                    Modifier
                }
            )
            .padding(top = topPadding)
            .padding(horizontal = 12.dp)
    ) {
        // The outer BoxWithConstraintsScope is passed explicitly because the inner Box offers only
        // a BoxScope. The header therefore sees the screen-level constraints, not those of its own
        // padded box.
        listHeaderContent(this@ShowListHeaderContent)
    }
}
