/*
 * Runs the injected suspend action for userId and turns its NetflixResult into a load state. An
 * error is logged and, if notifyOnError is set, also opens an error dialog. The resulting state is
 * stored on the view model as the pending action for userId and stateTarget.
 */
package app.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.Log

import ixrenia.SocialAction
import ui.events.OnPendingActionDismiss
import ui.state.EmptyState
import ui.state.ErrorState
import ui.state.LoadedState

/** Runs a social action for [userId] and records the resulting state for [stateTarget]. */
internal class SocialActionWithStateUpdate(
    private val viewModel: SocialViewModel,
    private val action: suspend (String) -> NetflixResult<SocialOperationResult>,
    private val userId: String,
    private val stateTarget: SocialAction,
    private val notifyOnError: Boolean,
    private val idleOnSuccess: Boolean,
    private val refreshOnSuccess: Boolean,
) {
    suspend operator fun invoke() {
        val result = action(userId)
        val error = result.error
        // An error wins over the flags. Without one, idleOnSuccess picks EmptyState instead of
        // LoadedState(Unit).
        val state = when {
            error != null -> {
                Log.error("SocialListViewModel", "invokeSocialActionWithStateUpdate: ${error.code} ${error.message}")
                if (notifyOnError) {
                    // The dialog's close event is built from the same userId and stateTarget that
                    // key the pending action.
                    viewModel.showErrorDialog(ErrorDialogState(
                        isVisible = true,
                        errorCode = error.code,
                        uiEventOnClose = OnPendingActionDismiss(userId, stateTarget)
                    ))
                }
                ErrorState(error)
            }
            idleOnSuccess -> EmptyState
            else -> LoadedState(
                value = Unit,
            )
        }
        // This checks result.data, not the chosen state, and the refresh is awaited before the
        // state is recorded.
        if (refreshOnSuccess && (result.data != null)) {
            viewModel.socialRepo.refreshFriends()
        }
        // Runs last for every outcome, success or error.
        viewModel.addPendingAction(userId, stateTarget, state)
    }
}
