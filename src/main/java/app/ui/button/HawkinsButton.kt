package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** A button's look: filled (primary) or outlined on the dark background (secondary). */
enum class ButtonVariant {
    Primary,
    Secondary
}

/** A sized button with a label and an optional leading icon (drawn by [ButtonComposable]). */
@Composable
fun HawkinsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    variant: ButtonVariant = ButtonVariant.Primary,
    icon: HawkinsIcon? = null,
    enabled: Boolean = true,
) {
    val colors = when (variant) {
        ButtonVariant.Primary -> ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black)
        ButtonVariant.Secondary -> ButtonDefaults.buttonColors(containerColor = Color(0xFF303030), contentColor = Color.White)
    }
    val border = if (variant == ButtonVariant.Secondary) BorderStroke(1.dp, Color.Gray) else null
    ButtonComposable(
        modifier = modifier,
        size = size,
        onClick = onClick,
        enabled = enabled,
        colors = colors,
        border = border,
        interactionSource = remember { MutableInteractionSource() },
        leadingIcon = icon,
        trailingIcon = null,
        label = text,
        textStyle = TextStyle.Default,
    ).render()
}
