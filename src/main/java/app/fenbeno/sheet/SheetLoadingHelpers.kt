/*
 * Provides the sheet helpers for FriendsSectionFooter: a fixed-height progress block, a
 * hide-then-run routine, and sheet state creation. hideSheetThen launches the hide on the caller's
 * scope and passes the follow-up to runAfterHide when the job ends. rememberSheetState builds a
 * sheet with no partially expanded stop. Each move to Hidden is checked by canDismissSheet against
 * the shared loading-state State.
 */
package app.fenbeno.sheet

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixrenia.SocialAction
import ui.state.LoadState
import ui.state.isLoading

/**
 * Loading block and bottom sheet state helpers for [FriendsSectionFooter].
 */
@OptIn(ExperimentalMaterial3Api::class)
object SheetLoadingHelpers {

    /** Loading UI whose height depends on whether the width threshold is exceeded. */
    @Composable
    fun BoxWithConstraintsScope.HandleLoading() {
        val overWidthThreshold = overWidthThreshold()
        // Height example: 120.dp when overWidthThreshold is true, 180.dp otherwise; the indicator
        // is centred in that full-width box.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (overWidthThreshold) 120.dp else 180.dp),
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    fun hideSheetThen(
        sheetState: SheetState,
        coroutineScope: CoroutineScope,
        then: () -> Unit,
    ) {
        // invokeOnCompletion fires once the hide job ends, whether it completes, fails or is
        // cancelled, so the follow-up runs in every case.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { e ->
            runAfterHide(then, e)
        }
    }

    fun runAfterHide(
        then: () -> Unit,
        e: Throwable?,
    ) {
        // e is never inspected, so then runs the same way whether the hide finished or ended with
        // an exception.
        then()
    }

    /** Moving to Hidden is confirmed only while no action of the player is loading. */
    @Composable
    fun rememberSheetState(
        actionLoadingStatesState: State<ImmutableMap<SocialAction, LoadState>?>,
    ): SheetState {
        // Keyed on the State object, which rememberUpdatedState keeps stable, so the lambda is
        // built once yet reads the current map on each check.
        val confirmValueChange = remember(actionLoadingStatesState) {
            { sheetValue: SheetValue -> canDismissSheet(actionLoadingStatesState, sheetValue) }
        }
        // skipPartiallyExpanded makes the sheet move straight between Expanded and Hidden.
        return rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = confirmValueChange,
        )
    }

    private fun canDismissSheet(
        actionLoadingStatesState: State<ImmutableMap<SocialAction, LoadState>?>,
        sheetValue: SheetValue,
    ): Boolean {
        // Targets other than Hidden, such as Expanded, are confirmed unconditionally.
        if (sheetValue != SheetValue.Hidden) return true
        return !actionLoadingStatesState.value.isLoading()
    }
}
