package text

import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.ColorToken

/** The SDK's text: a line in a text style and a design-token colour, cut after [maxLines]. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: ColorToken, style: TextStyle = TextStyle.Default, maxLines: Int = Int.MAX_VALUE) =
    MaterialText(text = text, modifier = modifier, color = Color(color.argb), style = style, maxLines = maxLines)
