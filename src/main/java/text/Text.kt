package text

import androidx.compose.material3.Text as MaterialText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.tokens.ColorToken

/** The SDK's text: a line in a text style and a design-token colour, cut after [maxLines]. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: ColorToken, style: TextStyle = TextStyle.Default, maxLines: Int = Int.MAX_VALUE) =
    MaterialText(text = text, modifier = modifier, color = Color(color.argb), style = style, maxLines = maxLines)

/** The SDK's text in the theme's on-surface colour, as [NetflixColoredText] draws it. */
@Composable
fun NetflixText(
    text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, minLines: Int = 1, maxLines: Int = Int.MAX_VALUE,
) = MaterialText(text, modifier, MaterialTheme.colorScheme.onSurface, lineHeight = lineHeight, overflow = overflow, softWrap = softWrap,
    minLines = minLines, maxLines = maxLines, style = style)

/** The SDK's text in [color]. */
@Composable
fun NetflixColoredText(
    text: String, color: Color, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MaterialText(text, modifier, color, overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines,
    onTextLayout = onTextLayout, style = style)
