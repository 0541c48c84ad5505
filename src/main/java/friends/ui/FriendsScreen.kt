/*
 * Builds the friends list screen by collecting the view model's flows and handing them to a shared
 * list-screen composable. That composable receives the flags, sections, action states and error
 * state, plus two slot lambdas. One slot draws an add-friends button and the other a close button.
 * Both buttons report clicks only by sending list UI events through the view model's event
 * handler. The file also holds two private sample section lists.
 */
package friends.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import app.ui.button.HawkinsButton
import app.ui.button.ButtonSize
import app.ui.button.ButtonVariant
import app.social.ui.FriendsViewModel
import app.social2.FriendItem
import app.social2.FriendSection
import app.social2.PlayerGroupType
import app.social2.FenbeNo
import ui.events.ListUiEvent
import app.social.buttons.CloseButton
import presence.PresenceStatus2
import ixrenia.ConnectionState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow

/**
 * Presents the list of friends.
 */
@Composable
fun FriendsScreen(viewModel: FriendsViewModel, modifier: Modifier = Modifier) {
    // Both slot lambdas send their clicks through this one handler.
    val eventHandler = viewModel.eventHandler
    // Loaded, refreshing and empty are read as separate flows, so the list screen gets each flag
    // independently rather than as one combined status.
    val isLoaded by viewModel.isLoaded.asStateFlow().collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.asStateFlow().collectAsStateWithLifecycle()
    val isEmpty by viewModel.isEmpty.asStateFlow().collectAsStateWithLifecycle()
    val errorDialogState by viewModel.errorDialogState.asStateFlow()
        .collectAsStateWithLifecycle()
    val displayAddFriendsButton by viewModel.displayAddFriendsButton.asStateFlow()
        .collectAsStateWithLifecycle()
    // These are the same four action-state flows that FriendsContent renders directly. Here they
    // are only forwarded to the list screen.
    val initialActionState by viewModel.playerState.asStateFlow()
        .collectAsStateWithLifecycle()
    val inGameActionState by viewModel.dialogState.asStateFlow()
        .collectAsStateWithLifecycle()
    val footerActionState by viewModel.secondaryState.asStateFlow()
        .collectAsStateWithLifecycle()
    val fenbeNo by viewModel.pendingActions.asStateFlow()
        .collectAsStateWithLifecycle()
    // The sections flow is collected with an explicit initial value, so the screen gets an empty
    // persistent list until the first emission arrives.
    val sections by viewModel.sections.collectAsStateWithLifecycle(persistentListOf())
    // The log-out and library buttons are turned off for this screen. The add-friends button in
    // the sheet slot uses 10dp vertical padding when overWidthThreshold() returns true, and 20dp
    // otherwise.
    BaseSocialListScreen(
        title = "Friends",
        isLoaded = isLoaded,
        isRefreshing = isRefreshing,
        isEmpty = isEmpty,
        error = errorDialogState,
        displayAddFriendsButton = displayAddFriendsButton,
        sections = sections,
        eventHandler = eventHandler,
        showLogOutButton = false,
        showLibraryButton = false,
        initialActionState = initialActionState,
        inGameActionState = inGameActionState,
        footerActionState = footerActionState,
        fenbeNo = fenbeNo,
        modifier = modifier,
        sheetContent = {
            HawkinsButton(
                text = "Add Friends",
                onClick = {
                    eventHandler.onUiEvent(ListUiEvent.AddFriendsClick)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = if (overWidthThreshold()) 10.dp else 20.dp),
                size = ButtonSize.Large,
                variant = ButtonVariant.Secondary,
                icon = HawkinsIcon.UserAdd,
            )
        },
        closeButton = {
            CloseButton(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp),
                onClick = {
                    eventHandler.onUiEvent(ListUiEvent.ButtonClick)
                },
            )
        },
    )
}

/**
 * count is set separately from items: this section holds one away, connected player but reports a
 * count of 4.
 */
private val previewSections = listOf(
    FriendSection(
        type = PlayerGroupType.MyFriend,
        title = "Friends",
        items = persistentListOf(
            FriendItem(
                player = FenbeNo(
                    id = "1",
                    handle = "handle",
                    status = PresenceStatus2.Away,
                    socialEvidences = listOf<Any?>(),
                    socialRelationship = ConnectionState.CONNECTED,
                ),
            ),
        ),
        count = 4,
    ),
)

/**
 * Same section shape with no items, while count still reports 4.
 */
private val emptySections = listOf(
    FriendSection(
        type = PlayerGroupType.MyFriend,
        title = "Friends",
        items = persistentListOf(),
        count = 4,
    ),
)
