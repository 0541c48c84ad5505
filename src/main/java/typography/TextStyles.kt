package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The SDK's text styles. */
object TextStyles {
    /** Small print, such as the about-game lines. */
    val Info = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
}
