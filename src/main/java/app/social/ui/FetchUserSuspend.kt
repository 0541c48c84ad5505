/*
 * Loads a user's profile and drives the UI state. It shows loading first, then shows empty and
 * loads the player when an id comes back. On an error it shows either an error state or an error
 * dialog. A cancellation is caught and leaves the state empty.
 */
package app.social.ui

import com.netflix.games.Error
import java.util.concurrent.CancellationException
import app.social2.FenbeNo
import ui.state.EmptyState
import ui.state.ErrorState
import ui.state.LoadingState

internal suspend fun SocialListViewModel.fetchUser(userId: String) {
    try {
        uiState.emit(LoadingState)
        // The data and error branches below are checked independently, so both run if the result
        // carries both.
        val profileResult = socialRepo.fetchProfile(userId).asResult<FenbeNo>()
        profileResult.data?.id?.let { id ->
            uiState.emit(EmptyState)
            loadPlayer(id)
        }
        profileResult.error?.let { error ->
            // -6003 is shown as an error state instead of an error dialog
            if (error.getCode() == -6003) {
                uiState.emit(ErrorState(Error(error.getCode(), error.getMessage())))
                return
            }
            uiState.emit(EmptyState)
            showErrorDialog(
                ErrorDialogState(
                    isVisible = true,
                    errorCode = error.getCode()
                )
            )
        }
    } catch (e: CancellationException) {
        uiState.emit(EmptyState)
    }
}
