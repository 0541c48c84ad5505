package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ixrenia.SocialAction
import kotlinx.collections.immutable.ImmutableMap
import socialsheet.PlayerActionsSheet
import ui.events.SocialUiEvent
import ui.state.LoadState

/** The secondary player sheet: a button that closes it hides the sheet before its event is sent. */
object SocialBottomSheetScaffold {
    @Composable
    fun show(
        modifier: Modifier,
        fenbeNoLoadingResult: LoadState,
        uiEventHandler: UiEventHandler,
        hideSheetAndSendEvent: (Boolean, SocialUiEvent?) -> Unit,
        actionLoadingStates: ImmutableMap<SocialAction, LoadState>?,
        loadingInProgress: Boolean,
    ) = PlayerActionsSheet(fenbeNoLoadingResult, uiEventHandler, actionLoadingStates, loadingInProgress, hideSheetAndSendEvent, modifier)
}
