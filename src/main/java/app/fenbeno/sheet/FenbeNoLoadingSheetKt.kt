/*
 * Shows a modal bottom sheet for one FenbeNo result, used in the block confirmation flow. It
 * passes that player's per-action loading states to both the sheet's dismiss handling and its
 * body. showSheet draws nothing for an empty result. Otherwise it selects the loading map by the
 * loaded FenbeNo's id and wraps it in one State that survives recompositions. That State and the
 * SheetState go to SheetLoadingHelpers.rememberSheetState, to onSheetAction for dismissals from
 * outside, and to ModalBottomSheetContent for the body. Both dismissal paths report through
 * OnBlockConfirmationBottomSheetDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.fenbeno.sheet

import ixrenia.SocialAction
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.state.LoadState
import ui.state.EmptyState
import ui.state.LoadedState
import ui.state.isLoading
import app.social2.FenbeNo
import ui.events.OnBlockConfirmationBottomSheetDismiss
import colors.ColorTokenResolver

@Composable
fun showSheet(
    fenbeNoLoadingResult: LoadState,
    uiEventHandler: UiEventHandler,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier
) {
    // An EmptyState returns before ModalBottomSheet is called, so no sheet appears and no dismiss
    // event can come from it.
    if (fenbeNoLoadingResult is EmptyState) {
        return
    }

    // Only a loaded result yields a player id; its value must be a FenbeNo or the cast
    // throws.
    val playerId = if (fenbeNoLoadingResult is LoadedState) {
        val fenbeNo = fenbeNoLoadingResult.value as FenbeNo
        fenbeNo.id
    } else {
        null
    }
    // rememberUpdatedState keeps one State object and only swaps its value, so lambdas created
    // earlier still read the current player's map. A result that is not loaded, or an id missing
    // from the map, gives null here.
    val actionLoadingStatesState = rememberUpdatedState(
        if (playerId != null) {
            playersActionLoadingStates[playerId]
        } else {
            null
        }
    )

    val bottomSheetState =
        SheetLoadingHelpers.rememberSheetState(actionLoadingStatesState)

    // With dragHandle = null there is no handle to grab. Outside taps and back presses still
    // arrive through onDismissRequest.
    ModalBottomSheet(
        modifier = modifier,
        onDismissRequest = {
            onSheetAction(
                actionLoadingStatesState,
                uiEventHandler,
                coroutineScope,
                bottomSheetState
            )
        },
        sheetState = bottomSheetState,
        containerColor =
            ColorTokenResolver.resolve(
                Token.Color.n2.e
            ),
        dragHandle = null
    ) {
        // The body gets the same State and SheetState, so its own dismissals hide this same sheet
        // and see the same loading map.
        ModalBottomSheetContent(
            actionLoadingStates = actionLoadingStatesState,
            fenbeNoLoadingResult = fenbeNoLoadingResult,
            uiEventHandler = uiEventHandler,
            bottomSheetState = bottomSheetState,
            coroutineScope = coroutineScope
        ).showContent(this)
    }

}

/**
 * Handles a dismissal that did not come from the body. It reads the State's value at dismiss time,
 * which may be null. While that map reports loading, it sends endOfFlow = true at once and does
 * not hide the sheet here. Otherwise it hides the sheet first and then sends endOfFlow = false.
 */
private fun onSheetAction(
    actionLoadingStatesState: State<ImmutableMap<SocialAction, LoadState>?>,
    uiEventHandler: UiEventHandler,
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState
) {
    if (actionLoadingStatesState.value.isLoading()) {
        uiEventHandler.onUiEvent(OnBlockConfirmationBottomSheetDismiss(endOfFlow = true))
    } else {
        // hide suspends while it animates, so it runs in the caller's scope; once hidden, the confirmation is let go,
        // so that the next Block shows it again.
        coroutineScope.launch {
            bottomSheetState.hide()
            uiEventHandler.onUiEvent(OnBlockConfirmationBottomSheetDismiss(endOfFlow = false))
        }
    }
}
