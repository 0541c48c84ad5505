/*
 * Renders the social content in a modal bottom sheet unless the loading result is
 * BottomSheetHidden. Render takes the loaded player's id and looks up that player's per-action
 * loading states. It wraps them in an updated State that feeds both the sheet state's hide check
 * in SheetLoadingHelpers and the dismiss handler. The scaffold's hide-and-send callback first
 * hides the sheet, then forwards a SocialBottomSheetEvent to the UiEventHandler. Dismiss requests
 * go to onDismissRequested, which either emits a dismiss event or launches a hide on the given scope
 * and then lets the sheet go.
 */
package app.fenbeno.sheet

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier
import app.ui.SocialBottomSheetScaffold
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixrenia.SocialAction
import ui.state.LoadState
import ui.state.EmptyState
import ui.state.LoadedState
import ui.state.isLoading
import colors.ColorTokenResolver
import app.social2.FenbeNo
import ui.events.OnSecondaryDismiss

/**
 * Shows the social content in a modal bottom sheet. Nothing is shown while
 * [fenbeNoLoadingResult] reports the sheet as hidden.
 *
 * The action loading states of the loaded player decide whether the sheet may be
 * hidden (see [SheetLoadingHelpers.rememberSheetState]).
 */
@OptIn(ExperimentalMaterial3Api::class)
object FriendsSectionFooter {

    @Composable
    fun Render(
        fenbeNoLoadingResult: LoadState,
        uiEventHandler: UiEventHandler,
        playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, LoadState>>,
        coroutineScope: CoroutineScope,
        modifier: Modifier = Modifier,
    ) {
        // Returning before any composable call shows nothing, and the sheet state remembered below
        // leaves composition, so it starts fresh when the sheet next appears.
        if (fenbeNoLoadingResult is EmptyState) return
        // Only a LoadedState yields an id; the cast throws ClassCastException if its player is not
        // a Player.
        val playerId = if (fenbeNoLoadingResult is LoadedState) {
            (fenbeNoLoadingResult.value as FenbeNo).id
        } else {
            // A null id makes the action-state lookup below null as well.
            null
        }
        // rememberUpdatedState keeps one State object across recompositions and refreshes its
        // value each time, so lambdas built once (the confirm check and the dismiss handler) still
        // read the current map; a player missing from the map also gives null.
        val actionLoadingStatesState = rememberUpdatedState(
            if (playerId != null) playersActionLoadingStates[playerId] else null
        )
        val bottomSheetState = SheetLoadingHelpers.rememberSheetState(actionLoadingStatesState)
        val containerColor = ColorTokenResolver.resolve(Token.Color.Surface.sheetContainer)

        // Dismiss requests such as a scrim tap or back press are routed to onDismissRequested rather
        // than hiding the sheet directly.
        ModalBottomSheet(
            onDismissRequest = { onDismissRequested(actionLoadingStatesState, uiEventHandler, coroutineScope, bottomSheetState) },
            modifier = modifier,
            sheetState = bottomSheetState,
            containerColor = containerColor,
        ) {
            // The status and navigation bar padding keeps the scaffold content clear of the system
            // bars; the callback passed here hides the sheet before sending the event.
            SocialBottomSheetScaffold.show(
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                fenbeNoLoadingResult = fenbeNoLoadingResult,
                uiEventHandler = uiEventHandler,
                hideSheetAndSendEvent = { dismissBottomSheet, socialsListUiEvent ->
                    SheetLoadingHelpers.hideSheetThen(
                        sheetState = bottomSheetState,
                        coroutineScope = coroutineScope,
                    ) {
                        // Runs only after the hide job ends, passing dismissBottomSheet and the
                        // social event through unchanged.
                        uiEventHandler.onUiEvent(
                            OnSecondaryDismiss(
                                endOfFlow = dismissBottomSheet,
                                uiEventAfterDismiss = socialsListUiEvent,
                            ),
                        )
                    }
                },
                actionLoadingStates = actionLoadingStatesState.value,
                loadingInProgress = actionLoadingStatesState.value.isLoading(),
            )
        }
    }

    /**
     * The State is read at call time, so the decision uses the action states from the latest
     * composition.
     */
    private fun onDismissRequested(
        actionLoadingStatesState: State<ImmutableMap<SocialAction, LoadState>?>,
        uiEventHandler: UiEventHandler,
        coroutineScope: CoroutineScope,
        bottomSheetState: SheetState,
    ) {
        when {
            // While isLoading holds, a dismiss-only event is sent and the sheet is not hidden
            // here; otherwise a hide is launched, which still passes through the sheet state's
            // confirm check, and once hidden the sheet is let go, so that the next one shows.
            actionLoadingStatesState.value.isLoading() -> uiEventHandler.onUiEvent(
                OnSecondaryDismiss(endOfFlow = true)
            )
            else -> coroutineScope.launch {
                bottomSheetState.hide()
                uiEventHandler.onUiEvent(OnSecondaryDismiss(endOfFlow = false))
            }
        }
    }
}
