package app.social.ui

import com.netflix.games.Error
import java.util.concurrent.CancellationException
import state.UiState

internal suspend fun SocialListViewModel.fetchUser(userId: String) {
    try {
        uiState.emit(UiState.LoadingState)
        val profileResult = socialRepo2.fetchProfile(userId)
        profileResult.data?.id?.let { id ->
            uiState.emit(UiState.EmptyState)
            loadPlayer(id)
        }
        profileResult.error?.let { error ->
            // -6003 is shown as an error state instead of an error dialog
            if (error.getCode() == -6003) {
                uiState.emit(UiState.ErrorState(Error(error.getCode(), error.getMessage())))
                return
            }
            uiState.emit(UiState.EmptyState)
            showErrorDialog(
                ErrorDialogState(
                    visible = true,
                    errorCode = error.getCode()
                )
            )
        }
    } catch (e: CancellationException) {
        uiState.emit(UiState.EmptyState)
    }
}
