package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import text.NetflixText

/** What the notifications panel tells. */
class PanelState(val message: String)

/** The notifications panel. */
object NotificationsPanel {
    /** Shows the panel's message while notifications are on. */
    @Composable
    fun PanelContent(panelState: PanelState, notificationsEnabled: Boolean, modifier: Modifier) {
        if (notificationsEnabled) NetflixText(panelState.message, modifier)
    }
}
