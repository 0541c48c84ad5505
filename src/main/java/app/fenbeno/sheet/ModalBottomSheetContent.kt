/*
 * Renders the body of the block confirmation sheet through FenbeNoSheetContent. When the body asks
 * to close, it hides the sheet and sends OnBlockConfirmationBottomSheetDismiss. An instance is
 * built fresh in each composition of the sheet. It keeps only the references it is given, so the
 * loading map is read anew from the shared State each time showContent runs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.fenbeno.sheet

import ixrenia.SocialAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import ui.state.LoadState
import ui.state.isLoading
import ui.events.OnBlockConfirmationBottomSheetDismiss
import ui.events.SocialUiEvent
import socialsheet.FenbeNoSheetContent

internal class ModalBottomSheetContent(
    private val actionLoadingStates: State<ImmutableMap<SocialAction, LoadState>?>,
    private val fenbeNoLoadingResult: LoadState,
    private val uiEventHandler: UiEventHandler,
    private val bottomSheetState: SheetState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun showContent(scope: ColumnScope) {
        // The per-action map and the bottom loading flag come from the same State value, so they
        // always agree. The callback's endOfFlow and follow-up event are passed on unchanged.
        FenbeNoSheetContent(modifier = Modifier.statusBarsPadding().navigationBarsPadding(), fenbeNoLoadingResult = fenbeNoLoadingResult, uiEventHandler = uiEventHandler, socialPlayersWithActionLoading = actionLoadingStates.value, showBottomLoadingView = actionLoadingStates.value.isLoading(), dismissSheet = { endOfFlow: Boolean, event: SocialUiEvent? ->
            hideSheetAndDispatch(bottomSheetState = bottomSheetState, scope = coroutineScope, uiEventHandler = uiEventHandler, endOfFlow = endOfFlow, event = event)
        })
    }

    /**
     * The dispatch is handed to hideSheetThen as its then block rather than sent directly. How it
     * is timed against the hide is left to that helper.
     */
    private fun hideSheetAndDispatch(bottomSheetState: SheetState, scope: CoroutineScope, uiEventHandler: UiEventHandler, endOfFlow: Boolean, event: SocialUiEvent?) {
        SheetLoadingHelpers.hideSheetThen(
            sheetState = bottomSheetState,
            coroutineScope = scope,
            then = {
                dispatchEvent(uiEventHandler = uiEventHandler, endOfFlow = endOfFlow, event = event)
            }
        )
    }

    /**
     * The follow-up event rides inside the dismiss event as uiEventAfterDismiss, so the handler
     * receives both in one call. It may be null.
     */
    private fun dispatchEvent(uiEventHandler: UiEventHandler, endOfFlow: Boolean, event: SocialUiEvent?) {
        uiEventHandler.onUiEvent(OnBlockConfirmationBottomSheetDismiss(endOfFlow = endOfFlow, uiEventAfterDismiss = event))
    }
}
