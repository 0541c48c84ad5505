/*
 * Previews the blocked-players content with samplePlayers under the same fixed idle values as the
 * empty preview. The list therefore shows one connected player instead of the empty state.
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
fun PlayersPreview(theme: Theme) {
    // An empty action map means no row has a per-action LoadState to show.
    PlayersContent(
        isLoading = false,
        isRefreshing = false,
        isSearchActive = false,
        isBlocking = true,
        showError = ErrorDialogState(false),
        fenbeNoList = samplePlayers,
        uiEventHandler = EmptyUiEventHandler(),
        fenbeNoBottomSheet = EmptyState,
        blockPlayerConfirmationBottomSheet = EmptyState,
        reportPlayerConfirmationBottomSheet = EmptyState,
        playersActionLoadingStates = persistentMapOf(),
        modifier = Modifier.fillMaxSize()
    )
}
