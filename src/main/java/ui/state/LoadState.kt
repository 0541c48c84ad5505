package ui.state

import ixrenia.SocialAction
import kotlinx.collections.immutable.ImmutableMap

/**
 * The state of a load, a sheet or a player action: nothing (the sheet hidden), running, done, done
 * with a value, or failed.
 */
sealed interface LoadState

object EmptyState : LoadState

object LoadingState : LoadState

object SuccessState : LoadState

data class LoadedState(val value: Any) : LoadState

data class ErrorState(val error: Any) : LoadState

/** Whether one of a player's actions is still running (a null map has none). */
fun ImmutableMap<SocialAction, LoadState>?.isLoading(): Boolean =
    this?.values?.any { it == LoadingState } == true
