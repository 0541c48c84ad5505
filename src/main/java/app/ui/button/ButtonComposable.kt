package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Renders a Material button whose minimum height follows [size].
 *
 * @param modifier Modifier for styling and layout
 * @param size Size variant that selects the minimum height
 * @param onClick Called when the button is clicked
 * @param enabled Whether the button is interactive
 * @param colors Semantic colors for all button states
 * @param border Optional border stroke
 * @param interactionSource Hoisted source for observing interactions
 */
@Suppress("ModifierParameter", "ModifierMissing")
internal class ButtonComposable(
    val modifier: Modifier,
    val size: ButtonSize,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val colors: ButtonColors,
    val border: BorderStroke?,
    val interactionSource: MutableInteractionSource,
    val leadingIcon: HawkinsIcon?,
    val trailingIcon: HawkinsIcon?,
    val label: String,
    val textStyle: TextStyle
) {
    companion object {
        private var keyTable: CharArray? = null

        // Builds a key table on first use and XORs it over the input characters.
        fun decode(input: String): String {
            if (keyTable == null) {
                // Filled once on first call, 32767 entries, each in 0..62 because of the `% 63`.
                keyTable = CharArray(32767)
                var state = 3
                for (i in keyTable!!.indices) {
                    state = (state + (state xor i) + 62) % 63
                    keyTable!![i] = state.toChar()
                }
            }
            val result = CharArray(input.length)
            for (i in input.indices) {
                // `+` binds tighter than `xor` and `result[i]` is still zero, so each char is
                // XORed with its table entry; inputs over 32767 chars throw.
                result[i] = (input[i].code xor keyTable!![i].code + result[i].code).toChar()
            }
            return String(result)
        }
    }

    @Composable
    fun render() {
        // Minimum heights in dp per size; the label and icons can still grow the button taller.
        val minHeight = when (size) {
            ButtonSize.Small -> 32
            ButtonSize.Medium -> 40
            ButtonSize.Large -> 48
        }
        // Zero vertical padding leaves height to `minHeight`, while 16 dp keeps horizontal
        // spacing; null elevation removes the shadow.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = minHeight.dp
                ),
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(16.dp, 0.dp),
            interactionSource = interactionSource
        ) {
            ButtonContentLambda(leadingIcon, trailingIcon, size, label, textStyle)
        }
    }
}
