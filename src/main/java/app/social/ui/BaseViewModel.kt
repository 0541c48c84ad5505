package app.social.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.flow.MutableStateFlow

/** The error dialog of a screen: shown or not, the error's code, and the event sent when it closes. */
data class ErrorDialogState(
    val isVisible: Boolean,
    val errorCode: Int? = null,
    val uiEventOnClose: UiEvent? = null,
)

/** Where a screen goes next; the hosting activity follows it. */
object NavigateBackEvent

object NavigateToAddFriendsEvent

/**
 * A screen's view model: its loading flags, its error dialog and its navigation, and the handler of
 * the events every screen has (back, refresh, close the error dialog).
 */
abstract class BaseViewModel : ViewModel() {
    abstract val uiEventHandler: UiEventHandler

    /** The first load (full screen) and a later refresh (pull indicator). */
    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)

    /** Until the first load succeeds, a failed load closes the screen. */
    var canNavigateBack = true

    val errorDialogState = MutableStateFlow(ErrorDialogState(false))
    val navigationEvents = MutableLiveData<Any>()

    val parentEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                BaseUiEvent.NavigationBack, BaseUiEvent.BackToGame -> navigationEvents.postValue(NavigateBackEvent)
                BaseUiEvent.Refresh -> start()
                is BaseUiEvent.CloseErrorDialog -> onCloseErrorDialog(uiEvent)
                else -> Unit
            }
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun showErrorDialog(state: ErrorDialogState) {
        errorDialogState.value = state
    }

    open fun onCloseErrorDialog(closeErrorDialogEvent: BaseUiEvent.CloseErrorDialog) {
        errorDialogState.value = ErrorDialogState(false)
        (closeErrorDialogEvent.feature as? BaseUiEvent)?.let { parentEventHandler.onUiEvent(it) }
    }

    /** Whether the data the screen shows can be had. */
    open suspend fun awaitReady(): Boolean = true

    open suspend fun loadInBackground() {}

    /** Loads the screen (again). */
    abstract fun start()
}
