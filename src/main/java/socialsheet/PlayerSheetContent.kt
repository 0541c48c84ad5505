package socialsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.fenbeno.sheet.SocialBottomSheetDropdownAction
import app.social2.FenbeNo
import app.ui.button.ButtonVariant
import app.ui.button.HawkinsButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ixrenia.ConnectionState
import ixrenia.SocialAction
import kotlinx.collections.immutable.ImmutableMap
import ui.events.OnBlockPlayerConfirmedClick
import ui.events.OnIncomingInviteAcceptClick
import ui.events.OnIncomingInviteDeclineClick
import ui.events.OnBlockPlayerClick
import ui.events.OnRemoveFriendClick
import ui.events.OnSendInviteClick
import ui.events.OnUnblockPlayerClick
import ui.events.SocialUiEvent
import ui.state.LoadState
import ui.state.LoadedState

/** What can be done to [player], by its relationship to the current profile. Block opens its confirmation. */
fun playerActions(player: FenbeNo): List<SocialBottomSheetDropdownAction> {
    fun action(socialAction: SocialAction, text: String, icon: HawkinsIcon, event: SocialUiEvent, dismiss: Boolean = false) =
        SocialBottomSheetDropdownAction(socialAction, text, icon, event, dismiss, false)
    val block = action(SocialAction.BLOCK, "Block", HawkinsIcon.CircleSlash, OnBlockPlayerClick(player), dismiss = true)
    return when (player.socialRelationship) {
        ConnectionState.CONNECTED -> listOf(action(SocialAction.REMOVE_FRIEND, "Remove Friend", HawkinsIcon.X, OnRemoveFriendClick(player.id)), block)
        ConnectionState.INCOMING_INVITE, ConnectionState.INCOMING_INVITE_SEEN -> listOf(
            action(SocialAction.ACCEPT_INVITE, "Accept", HawkinsIcon.Checkmark, OnIncomingInviteAcceptClick(player.id)),
            action(SocialAction.DECLINE_INVITE, "Decline", HawkinsIcon.X, OnIncomingInviteDeclineClick(player.id)),
            block,
        )
        ConnectionState.BLOCKED -> listOf(action(SocialAction.UNBLOCK, "Unblock", HawkinsIcon.CircleSlash, OnUnblockPlayerClick(player.id)))
        ConnectionState.OUTGOING_INVITE -> listOf(block)
        ConnectionState.NONE, ConnectionState.SUGGESTED -> listOf(action(SocialAction.INVITE, "Send Invite", HawkinsIcon.UserAdd, OnSendInviteClick(player.handle ?: player.id)), block)
    }
}

/** The player's handle and presence, the sheets' heading. */
@Composable
fun PlayerHeading(player: FenbeNo) {
    Text(player.handle ?: player.id, style = MaterialTheme.typography.titleLarge, color = Color.White)
    Text(player.presenceAppTitle ?: player.status.name, color = Color.LightGray)
}

/**
 * A player's sheet: the player, then a button for each action ([playerActions]); a button that
 * closes the sheet passes its event on through [onClose], the others send it at once. While one of
 * the player's actions runs, a bar shows and the buttons wait.
 */
@Composable
fun PlayerActionsSheet(
    fenbeNoLoadingResult: LoadState,
    uiEventHandler: UiEventHandler,
    socialPlayersWithActionLoading: ImmutableMap<SocialAction, LoadState>?,
    showBottomLoadingView: Boolean,
    onClose: (endOfFlow: Boolean, event: SocialUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(20.dp)) {
        val player = (fenbeNoLoadingResult as? LoadedState)?.value as? FenbeNo
        if (player == null) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            return@Column
        }
        PlayerHeading(player)
        for (action in playerActions(player)) {
            HawkinsButton(
                text = action.text,
                onClick = {
                    if (action.dismissBottomSheetOnClicked) {
                        onClose(action.endOfFlowAfterDismiss, action.socialsListUiEventOnClicked)
                    } else {
                        uiEventHandler.onUiEvent(action.socialsListUiEventOnClicked)
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                variant = ButtonVariant.Secondary,
                icon = action.icon,
                enabled = !showBottomLoadingView,
            )
        }
        if (showBottomLoadingView) LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 12.dp))
    }
}

/** The sheet a tap on a player opens (the content drops the follow-up event of a close, so it is sent first). */
@Composable
fun SimpleFenbeNoSheetContent(
    modifier: Modifier,
    fenbeNoLoadingResult: LoadState,
    uiEventHandler: UiEventHandler,
    socialPlayersWithActionLoading: ImmutableMap<SocialAction, LoadState>?,
    showBottomLoadingView: Boolean,
    dismissSheet: (Boolean, SocialUiEvent?) -> Unit,
) {
    PlayerActionsSheet(fenbeNoLoadingResult, uiEventHandler, socialPlayersWithActionLoading, showBottomLoadingView, { endOfFlow, event ->
        event?.let { uiEventHandler.onUiEvent(it) }
        dismissSheet(endOfFlow, null)
    }, modifier)
}

/** The block confirmation: Block blocks the player once the sheet is hidden, Cancel only hides it. */
@Composable
fun FenbeNoSheetContent(
    modifier: Modifier,
    fenbeNoLoadingResult: LoadState,
    uiEventHandler: UiEventHandler,
    socialPlayersWithActionLoading: ImmutableMap<SocialAction, LoadState>?,
    showBottomLoadingView: Boolean,
    dismissSheet: (Boolean, SocialUiEvent?) -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(20.dp)) {
        val player = (fenbeNoLoadingResult as? LoadedState)?.value as? FenbeNo ?: return@Column
        Text("Block ${player.handle ?: player.id}?", style = MaterialTheme.typography.titleLarge, color = Color.White)
        Text("They won't be able to see you or send you invites.", color = Color.LightGray)
        HawkinsButton(
            text = "Block",
            onClick = { dismissSheet(true, OnBlockPlayerConfirmedClick(player.id)) },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            enabled = !showBottomLoadingView,
        )
        HawkinsButton(
            text = "Cancel",
            onClick = { dismissSheet(true, null) },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            variant = ButtonVariant.Secondary,
        )
    }
}
