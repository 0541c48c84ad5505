/*
 * Runs the shared screen load: it shows full loading on the first load, or a refresh indicator on
 * later loads, then awaits awaitReady(). If readiness fails, it opens an error dialog, and the
 * loading flags are reset in finally.
 */
package app.social.ui

import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import kotlinx.coroutines.flow.update

abstract class LoadFlowLambda : BaseViewModel() {
    suspend operator fun invoke() {
        // While canNavigateBack is still true, no load has finished yet, so the whole screen shows
        // loading instead of a pull-to-refresh spinner.
        if (canNavigateBack) {
            setLoading(true)
        } else {
            isRefreshing.update { true }
        }
        // Stays true when awaitReady() throws, so the loading state is still reset.
        var success = true
        try {
            success = awaitReady()
            if (!success) {
                showErrorDialog(
                    ErrorDialogState(
                        true, uiEventOnClose = if (canNavigateBack) BaseUiEvent.NavigationBack else null
                    )
                )
            }
        } finally {
            // On a false result, loading stays on behind the error dialog and canNavigateBack
            // keeps its value, so a later retry still counts as a first load.
            if (success) {
                canNavigateBack = false
                setLoading(false)
            }
            isRefreshing.update { false }
        }
    }
}
