package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** The widest that a screen's content is drawn on a wide screen. */
val width_narrowed_content = 600.dp

/** Whether the screen is wider than the content's narrowed width (a tablet or landscape). */
@Composable
fun overWidthThreshold(): Boolean = LocalConfiguration.current.screenWidthDp.dp > width_narrowed_content

/** A handler that drops every event (for previews). */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) = Unit
}
