/*
 * Renders the friends action sheets and an error dialog from a view model's state flows. Each flow
 * is collected as lifecycle-aware Compose state. The three sheet renderers receive their own
 * action state, plus the same pending-action state, event handler and coroutine scope. The dialog
 * is composed only while the error state's isVisible flag is true, and dismissing it sends an
 * event back through the same handler.
 */
package friends.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.withTestTag
import app.social.ui.SocialSignalViewModel
import app.fenbeno.sheet.FriendsSectionFooter
import app.fenbeno.sheet.showSheet
import app.fenbeno.sheet.showSimpleSheet
import app.social.common.ErrorDialog
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shows the friends action sheets and, when requested, the error dialog.
 */
@Composable
fun FriendsContent(viewModel: SocialSignalViewModel, modifier: Modifier = Modifier) {
    val density = LocalDensity.current
    // The scope is tied to this composition and is cancelled when the composition leaves, so any
    // work the sheets launch with it stops at that point.
    val coroutineScope = rememberCoroutineScope()

    val uiEventHandler = viewModel.eventHandler
    // asStateFlow exposes each mutable flow as read-only. collectAsStateWithLifecycle collects
    // only while the lifecycle is at least started, and each new value recomposes the readers.
    val initialActionState by viewModel.playerState.asStateFlow()
        .collectAsStateWithLifecycle()
    val inGameInitialActionState by viewModel.dialogState.asStateFlow()
        .collectAsStateWithLifecycle()
    val footerActionState by viewModel.secondaryState.asStateFlow()
        .collectAsStateWithLifecycle()
    val errorDialogState by viewModel.errorDialogState.asStateFlow()
        .collectAsStateWithLifecycle()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The pending-action state is collected once and passed to all three renderers, so they
        // always see the same value.
        val fenbeNo by viewModel.pendingActions.asStateFlow()
            .collectAsStateWithLifecycle()
        showSimpleSheet(
            fenbeNoLoadingResult = initialActionState,
            uiEventHandler = uiEventHandler,
            playersActionLoadingStates = fenbeNo,
            coroutineScope = coroutineScope,
        )
        showSheet(
            fenbeNoLoadingResult = inGameInitialActionState,
            uiEventHandler = uiEventHandler,
            playersActionLoadingStates = fenbeNo,
            coroutineScope = coroutineScope,
        )
        FriendsSectionFooter.Render(
            fenbeNoLoadingResult = footerActionState,
            uiEventHandler = uiEventHandler,
            playersActionLoadingStates = fenbeNo,
            coroutineScope = coroutineScope,
        )
    }
    // Drawn outside the Box and shown only while the state's isVisible flag is set.
    if (errorDialogState.isVisible) {
        // The close event carries the uiEventOnClose value from the state current at that
        // composition. The caller's modifier is reused with a test tag, so sizing applied to the
        // Box also applies to the dialog.
        ErrorDialog(
            onDismiss = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(errorDialogState.uiEventOnClose)) },
            modifier = modifier.withTestTag("test_tag_in_game_error_dialog"),
            messageId = errorDialogState.errorCode,
        )
    }
}
