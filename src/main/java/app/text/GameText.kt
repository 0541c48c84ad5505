package app.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.typography.GameFontFamily
import com.netflix.mediaclient.ui.common.compose.invokeComposable
import text.NetflixColoredText

/**
 * Draws into [composer] the SDK's text in [color] and the given typography. Colour, sizes and overflow come as
 * Compose packs them (Color's value, TextUnit's type bits over the float's, TextOverflow's number).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun GameText(
    text: String, color: Long, modifier: Modifier, fontFamily: GameFontFamily, fontSize: Long, decoration: TextDecoration?,
    align: TextAlign?, lineHeight: Long, maxLines: Int, softWrap: Boolean, overflow: Int, minLines: Int,
    onTextLayout: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, default: Int,
) = invokeComposable(composer) {
    val style = TextStyle(
        fontFamily = fontFamily, fontSize = textUnit(fontSize), textDecoration = decoration,
        textAlign = align ?: TextAlign.Unspecified, lineHeight = textUnit(lineHeight),
    )
    val textOverflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip }
    NetflixColoredText(text, Color(color.toULong()), modifier, style, textOverflow, softWrap, maxLines, minLines, onTextLayout as (TextLayoutResult) -> Unit)
}

private fun textUnit(packed: Long) = TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF_0000_0000))
