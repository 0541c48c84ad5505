/*
 * Previews the blocked-players content with no data: fixed idle flags, no error, EmptyState
 * sheets, no pending actions, and emptyPlayers. Its one section has no items, so isEmpty is true
 * and the empty state shows.
 */
package friends.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.state.EmptyState
import app.social.ui.ErrorDialogState
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import kotlinx.collections.immutable.persistentMapOf

@Composable
fun EmptyPlayersPreview(theme: Theme) {
    // isBlocking true makes the rows editable, as on the blocked list.
    PlayersContent(
        isLoading = false,
        isRefreshing = false,
        isSearchActive = false,
        isBlocking = true,
        showError = ErrorDialogState(false),
        fenbeNoList = emptyPlayers,
        uiEventHandler = EmptyUiEventHandler(),
        fenbeNoBottomSheet = EmptyState,
        blockPlayerConfirmationBottomSheet = EmptyState,
        reportPlayerConfirmationBottomSheet = EmptyState,
        playersActionLoadingStates = persistentMapOf(),
        modifier = Modifier.fillMaxSize()
    )
}
