/*
 * Base view model for the social screens, holding per-player pending actions, the selected player,
 * a block dialog and a secondary sheet as StateFlows. Each of the last three has a Job that is
 * cancelled before a new fetch starts. SocialUiEventHandler drives launchAction, loadPlayer and
 * the dismiss methods. start() runs the inherited load flow and then loadInBackground. Dismissals
 * and closed error dialogs can re-dispatch a SocialUiEvent through uiEventHandler, so one event
 * may trigger another.
 */
package app.social.ui

import androidx.lifecycle.viewModelScope
import app.social2.FenbeNo
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixrenia.SocialAction
import ui.events.SocialUiEvent
import ui.state.EmptyState
import ui.state.ErrorState
import ui.state.LoadState
import ui.state.LoadedState
import ui.state.LoadingState
import ui.state.SuccessState

abstract class SocialViewModel(val socialRepo: SocialRepo) : LoadFlowLambda() {
    /**
     * Maps playerId to action to LoadState; for example, LoadingState for INVITE on one player
     * sits beside an ErrorState for BLOCK on another.
     */
    val pendingActions = MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState>>>(persistentMapOf())
    var loadJob: Job? = null
    var dialogJob: Job? = null
    var secondaryJob: Job? = null
    val playerState = MutableStateFlow<LoadState>(EmptyState)
    val dialogState = MutableStateFlow<LoadState>(EmptyState)
    val secondaryState = MutableStateFlow<LoadState>(EmptyState)

    val baseEventHandler = SocialUiEventHandler(this)
    /**
     * Open so that subclasses can swap the handler; uiEventHandler reads it on every access, so an
     * override takes effect everywhere.
     */
    open val eventHandler: UiEventHandler get() = baseEventHandler
    var backgroundJob: Job? = null

    override val uiEventHandler: UiEventHandler
        get() = eventHandler

    /**
     * Overrides such as SocialSignalViewModel read endOfFlow after this base logic runs.
     */
    open fun dismissDialog(endOfFlow: Boolean, uiEventAfterDismiss: SocialUiEvent?) {
        dialogJob?.cancel()
        dialogState.value = EmptyState
        // The follow-up event runs only after dialogState is EmptyState, so an event that reopens
        // the dialog starts clean.
        uiEventAfterDismiss?.let {
            uiEventHandler.onUiEvent(it)
        }
    }
    open fun dismissSecondary(endOfFlow: Boolean, uiEventAfterDismiss: SocialUiEvent?) {
        secondaryJob?.cancel()
        secondaryState.value = EmptyState
        uiEventAfterDismiss?.let {
            uiEventHandler.onUiEvent(it)
        }
    }
    open fun cancelLoad(endOfFlow: Boolean) {
        loadJob?.cancel()
        playerState.value = EmptyState
    }

    /**
     * Final, so every subclass re-dispatches a SocialUiEvent attached to the error dialog after
     * the base close logic.
     */
    final override fun onCloseErrorDialog(closeErrorDialogEvent: BaseUiEvent.CloseErrorDialog) {
        super.onCloseErrorDialog(closeErrorDialogEvent)
        val uiEventOnClose = closeErrorDialogEvent.feature
        if (uiEventOnClose is SocialUiEvent) {
            uiEventHandler.onUiEvent(uiEventOnClose)
        }
    }

    fun launchAction(
        playerId: String,
        action: SocialAction,
        block: suspend (String) -> NetflixResult<SocialOperationResult>,
        idleOnSuccess: Boolean = true,
        notifyOnError: Boolean = true,
        showPending: Boolean = true,
    ) {
        // Recorded before the coroutine is launched, so the UI can show the action as pending
        // straight away.
        addPendingAction(playerId, action, LoadingState)
        viewModelScope.launch {
            try {
                // Records the result (and shows the error dialog when notifyOnError), then reloads
                // the player.
                SocialActionWithStateUpdate(this@SocialViewModel, block, playerId, action, notifyOnError, idleOnSuccess, true)()
            } catch (e: Exception) {
                removePendingAction(playerId, action)
                if (notifyOnError) {
                    addPendingAction(
                        playerId, action, ErrorState(e.message ?: "An error occurred")
                    )
                }
            }
        }
    }

    fun loadPlayer(playerId: String) {
        loadJob?.cancel()
        // A player the store lacks ends the load in an error state.
        playerState.value = LoadingState
        loadJob = viewModelScope.launch {
            val result = socialRepo.hideActivity(playerId).asResult<FenbeNo>()
            // Null data gives an ErrorState with the result's error, or with "no player" when that
            // is null too.
            playerState.value = result.data?.let { LoadedState(it) } ?: ErrorState(result.error ?: "no player")
        }
    }

    /** Loads the screen, then keeps its lists up to date in the background. */
    override fun start() {
        // Calling start() again cancels the previous load and background work before starting
        // over.
        backgroundJob?.cancel()
        backgroundJob = viewModelScope.launch {
            // Runs LoadFlowLambda.invoke to completion; a false readiness still reaches
            // loadInBackground, but an exception stops before it.
            this@SocialViewModel()
            loadInBackground()
        }
    }

    fun addPendingAction(playerId: String, action: SocialAction, state: LoadState) {
        // update may rerun its lambda under contention, so the lambda builds fresh maps and does
        // not mutate the current one.
        pendingActions.update {
            it.toMutableMap().apply {
                put(
                    playerId,
                    getOrDefault(playerId, persistentMapOf()).toMutableMap().apply {
                        put(action, state)
                    }.toImmutableMap()
                )
            }.toImmutableMap()
        }
    }

    fun removePendingAction(playerId: String, action: SocialAction) {
        pendingActions.update {
            it.toMutableMap().apply {
                put(
                    playerId,
                    getOrDefault(playerId, persistentMapOf()).toMutableMap().apply {
                        remove(action)
                    }.toImmutableMap()
                )
            }.toImmutableMap()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
