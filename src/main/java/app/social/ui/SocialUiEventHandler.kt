/*
 * Turns social UI events into calls on a SocialViewModel, and passes every other event to its
 * parentEventHandler. Friend, invite, block, unblock and report events go through launchAction,
 * which tracks each (playerId, action) pair in pendingActions. Block and secondary-sheet events
 * show the event's fenbeNo at once, then replace it with a refetched copy in a cancellable job.
 * Dismiss events clear view model state and may feed a follow-up event back into this same
 * handler.
 */
package app.social.ui

import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.launch
import app.social2.FenbeNo
import ixrenia.SocialAction
import ui.events.ListUiEvent
import ui.events.OnBlockConfirmationBottomSheetDismiss
import ui.events.OnBlockPlayerConfirmedClick
import ui.events.OnIncomingInviteAcceptClick
import ui.events.OnIncomingInviteDeclineClick
import ui.events.OnPendingActionDismiss
import ui.events.OnPlayerRowClick
import ui.events.OnBlockPlayerClick
import ui.events.OnRemoveFriendClick
import ui.events.OnSecondaryDismiss
import ui.events.OnSecondarySheetOpen
import ui.events.OnSendInviteClick
import ui.events.OnSocialsPlayerBottomSheetDismiss
import ui.events.OnUnblockPlayerClick
import ui.events.ReportPlayerEvent
import ui.events.SocialUiEvent
import ui.state.LoadedState

/**
 * Holds no state of its own; every effect lands in the view model's flows, jobs or
 * navigationEvents.
 */
class SocialUiEventHandler(private val viewModel: SocialViewModel) : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is SocialUiEvent -> {
                when (uiEvent) {
                    is OnRemoveFriendClick -> {
                        val playerId = uiEvent.playerId
                        Log.d("SocialListViewModel", "removeFriend: $playerId")
                        // Marks (playerId, REMOVE_FRIEND) as LoadingState before the repository
                        // call starts; the lambda ignores the String it is passed and uses the
                        // captured playerId.
                        viewModel.launchAction(
                            playerId,
                            SocialAction.REMOVE_FRIEND,
                            { viewModel.socialRepo.removeFriend(playerId).asResult() }
                        )
                    }
                    is OnSendInviteClick -> {
                        val playerId = uiEvent.playerId
                        Log.d("SocialListViewModel", "sendFriendInvite: $playerId")
                        // Same flow as remove: INVITE shows as loading for this player until the
                        // request settles.
                        viewModel.launchAction(
                            playerId,
                            SocialAction.INVITE,
                            { viewModel.socialRepo.sendRequest(playerId).asResult() }
                        )
                    }
                    is OnUnblockPlayerClick -> {
                        val playerId = uiEvent.playerId
                        Log.d("SocialListViewModel", "unblockPlayer: $playerId")
                        // The unblock call is keyed by the same playerId, so a second click
                        // overwrites the pending UNBLOCK entry instead of adding one.
                        viewModel.launchAction(
                            playerId,
                            SocialAction.UNBLOCK,
                            { viewModel.socialRepo.unblockPlayer(playerId).asResult() }
                        )
                    }
                    is OnBlockPlayerClick -> {
                        val fenbeNo = uiEvent.fenbeNo
                        // Cancelling the earlier fetch keeps a late result for a previous player
                        // from overwriting the new one in dialogState.
                        viewModel.dialogJob?.cancel()
                        // Shows the event's fenbeNo at once; if the refetch returns no data, this
                        // first value stays on screen.
                        viewModel.dialogState.value = LoadedState(fenbeNo)
                        viewModel.dialogJob = viewModel.viewModelScope.launch {
                            // Refetches by id and replaces the dialog content only when data is
                            // non-null; an error leaves the state as it is.
                            viewModel.socialRepo.hideActivity(fenbeNo.id).asResult<FenbeNo>().data?.let {
                                viewModel.dialogState.value = LoadedState(it)
                            }
                        }
                    }
                    is OnSecondarySheetOpen -> {
                        val fenbeNo = uiEvent.fenbeNo
                        // Same pattern as the block dialog, but on the separate secondaryJob and
                        // secondaryState, so both sheets can be open and loading at once.
                        viewModel.secondaryJob?.cancel()
                        viewModel.secondaryState.value = LoadedState(fenbeNo)
                        viewModel.secondaryJob = viewModel.viewModelScope.launch {
                            viewModel.socialRepo.hideActivity(fenbeNo.id).asResult<FenbeNo>().data?.let {
                                viewModel.secondaryState.value = LoadedState(it)
                            }
                        }
                    }
                    is OnPlayerRowClick -> {
                        // loadPlayer cancels any load in progress and moves playerState through
                        // LoadingState to loaded or error.
                        viewModel.loadPlayer(uiEvent.playerId)
                    }
                    is OnIncomingInviteAcceptClick -> {
                        val playerId = uiEvent.playerId
                        Log.d("SocialListViewModel", "acceptIncomingInvite: $playerId")
                        // Accepting an invite is tracked as ACCEPT_INVITE under the inviting
                        // player's id.
                        viewModel.launchAction(
                            playerId,
                            SocialAction.ACCEPT_INVITE,
                            { viewModel.socialRepo.acceptRequest(playerId).asResult() }
                        )
                    }
                    is OnIncomingInviteDeclineClick -> {
                        val playerId = uiEvent.playerId
                        Log.d("SocialListViewModel", "declineIncomingInvite: $playerId")
                        // Declining is tracked under DECLINE_INVITE, so accept and decline entries
                        // for one player can exist side by side.
                        viewModel.launchAction(
                            playerId,
                            SocialAction.DECLINE_INVITE,
                            { viewModel.socialRepo.rejectRequest(playerId).asResult() }
                        )
                    }
                    is OnBlockPlayerConfirmedClick -> {
                        val playerId = uiEvent.playerId
                        Log.d("SocialListViewModel", "blockPlayer: $playerId")
                        // Block is the confirmed step after OnBlockPlayerClick; with notifyOnError
                        // false, a thrown exception just removes the pending entry and records no
                        // ErrorState.
                        viewModel.launchAction(
                            playerId,
                            SocialAction.BLOCK,
                            { viewModel.socialRepo.blockUser(playerId).asResult() },
                            notifyOnError = false
                        )
                    }
                    is OnSecondaryDismiss -> {
                        // After clearing the sheet, the view model sends uiEventAfterDismiss back
                        // through its uiEventHandler, so this handler can run again for the
                        // follow-up event.
                        viewModel.dismissSecondary(uiEvent.endOfFlow, uiEvent.uiEventAfterDismiss)
                    }
                    is OnBlockConfirmationBottomSheetDismiss -> {
                        // Same chaining as the secondary sheet, applied to the block confirmation
                        // dialog and dialogJob.
                        viewModel.dismissDialog(uiEvent.endOfFlow, uiEvent.uiEventAfterDismiss)
                    }
                    // The close button goes back; Add Friends opens its screen.
                    ListUiEvent.ButtonClick -> {
                        viewModel.navigationEvents.postValue(NavigateBackEvent)
                    }
                    ListUiEvent.AddFriendsClick -> {
                        viewModel.navigationEvents.postValue(NavigateToAddFriendsEvent)
                    }
                    is OnPendingActionDismiss -> {
                        // Removes only this action for the player; if it was the last one, the
                        // player keeps an empty inner map.
                        viewModel.removePendingAction(uiEvent.playerId, uiEvent.action)
                    }
                    is OnSocialsPlayerBottomSheetDismiss -> {
                        // Cancels the player load and resets playerState to EmptyState; endOfFlow
                        // is left for overrides to act on.
                        viewModel.cancelLoad(uiEvent.endOfFlow)
                    }
                    is ReportPlayerEvent -> {
                        val reportData = uiEvent.reportPlayerData
                        // The report is tracked under reportData.id, so it shows in pendingActions
                        // like any other action for that player.
                        viewModel.launchAction(
                            reportData.id,
                            SocialAction.REPORT,
                            { viewModel.socialRepo.reportPlayer(reportData).asResult() }
                        )
                    }
                }
            }
            else -> viewModel.parentEventHandler.onUiEvent(uiEvent)
        }
    }
}
