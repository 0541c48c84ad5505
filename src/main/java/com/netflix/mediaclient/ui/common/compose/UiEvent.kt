package com.netflix.mediaclient.ui.common.compose

/** Something the user did on a Compose screen, handed to the screen's [UiEventHandler]. */
interface UiEvent

/** The events every screen has. */
sealed class BaseUiEvent : UiEvent {
    object NavigationBack : BaseUiEvent()

    object BackToGame : BaseUiEvent()

    object Refresh : BaseUiEvent()

    object RetryConnectivity : BaseUiEvent()

    /** The error dialog of [feature] was closed. */
    data class CloseErrorDialog(val feature: Any?) : BaseUiEvent()
}

/** Takes a screen's events. */
interface UiEventHandler {
    fun onUiEvent(uiEvent: UiEvent)
}
