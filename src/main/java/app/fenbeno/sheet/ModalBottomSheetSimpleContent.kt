/*
 * Renders the body of the simple player sheet through SimpleFenbeNoSheetContent. When the body
 * asks to close, it hides the sheet and sends OnSocialsPlayerBottomSheetDismiss. It mirrors the
 * confirmation content class, but it carries no follow-up event. An instance is built per
 * composition and reads the loading map from the shared State whenever showContent runs.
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
import ui.events.OnSocialsPlayerBottomSheetDismiss
import ui.events.SocialUiEvent
import socialsheet.SimpleFenbeNoSheetContent

internal class ModalBottomSheetSimpleContent(
    private val actionLoadingStates: State<ImmutableMap<SocialAction, LoadState>?>,
    private val fenbeNoLoadingResult: LoadState,
    private val uiEventHandler: UiEventHandler,
    private val bottomSheetState: SheetState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun showContent(scope: ColumnScope) {
        // The callback's SocialUiEvent argument is discarded here, so only endOfFlow reaches the
        // dismiss event. The loading map and the bottom loading flag both come from the one State
        // value.
        SimpleFenbeNoSheetContent(modifier = Modifier.statusBarsPadding().navigationBarsPadding(), fenbeNoLoadingResult = fenbeNoLoadingResult, uiEventHandler = uiEventHandler, socialPlayersWithActionLoading = actionLoadingStates.value, showBottomLoadingView = actionLoadingStates.value.isLoading(), dismissSheet = { endOfFlow: Boolean, _: SocialUiEvent? ->
            hideSheetAndDispatch(bottomSheetState = bottomSheetState, scope = coroutineScope, uiEventHandler = uiEventHandler, endOfFlow = endOfFlow)
        })
    }

    /**
     * The dispatch goes to hideSheetThen as its then block, so its timing against the sheet's hide
     * is left to that helper.
     */
    private fun hideSheetAndDispatch(bottomSheetState: SheetState, scope: CoroutineScope, uiEventHandler: UiEventHandler, endOfFlow: Boolean) {
        SheetLoadingHelpers.hideSheetThen(
            sheetState = bottomSheetState,
            coroutineScope = scope,
            then = {
                dispatchEvent(uiEventHandler = uiEventHandler, endOfFlow = endOfFlow)
            }
        )
    }

    /**
     * The dismiss event carries only endOfFlow, and nothing else from the body travels with it.
     */
    private fun dispatchEvent(uiEventHandler: UiEventHandler, endOfFlow: Boolean) {
        uiEventHandler.onUiEvent(OnSocialsPlayerBottomSheetDismiss(endOfFlow = endOfFlow))
    }
}
