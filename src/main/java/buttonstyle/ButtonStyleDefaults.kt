package buttonstyle

import androidx.compose.material3.ButtonColors
import app.ui.button.ButtonSize

/** A button's colours in each of its states. */
typealias ButtonColorSet = ButtonColors

/** The buttons' styles: [standard] is the medium size (whose icons are the standard size). */
object ButtonStyleDefaults {
    val standard = ButtonSize.Medium
}
