package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The SDK's text styles. */
object TextStyles {
    /** Small print, such as the about-game lines. */
    val Info = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)

    /** A games section's heading. */
    val SectionHeader = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)

    /** A game card's title and subtitle. */
    val CardTitle = TextStyle(fontSize = 13.sp)
    val CardSubtitle = TextStyle(fontSize = 11.sp)
}
