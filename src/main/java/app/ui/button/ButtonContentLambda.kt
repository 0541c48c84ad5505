package app.ui.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * A button's content: the optional leading icon, the label, then the optional trailing icon. The
 * icons are drawn at the drawable size that matches the button's size.
 */
@Composable
internal fun ButtonContentLambda(
    leadingIcon: HawkinsIcon?,
    trailingIcon: HawkinsIcon?,
    size: ButtonSize,
    label: String,
    textStyle: TextStyle
) {
    if (leadingIcon != null) {
        Icon(painterResource(leadingIcon.drawableFor(size)), contentDescription = null)
        Spacer(Modifier.width(8.dp))
    }
    Text(label, style = textStyle)
    if (trailingIcon != null) {
        Spacer(Modifier.width(8.dp))
        Icon(painterResource(trailingIcon.drawableFor(size)), contentDescription = null)
    }
}

private fun HawkinsIcon.drawableFor(size: ButtonSize): Int = when (size) {
    ButtonSize.Small -> smallSize
    ButtonSize.Medium -> standardSize
    ButtonSize.Large -> largeSize
}
