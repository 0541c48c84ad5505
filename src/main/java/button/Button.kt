package button

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.ui.button.ButtonComposable
import app.ui.button.ButtonSize
import buttonstyle.ButtonColorSet
import com.netflix.mediaclient.ui.common.compose.invokeComposable

/** Draws into [composer] the SDK's button (no label) in [style]'s size, [colors] and [shape]. */
@Suppress("UNUSED_PARAMETER")
internal fun Button(
    style: ButtonSize, enabled: Boolean, selected: Boolean, interactionSource: InteractionSource, colors: ButtonColorSet,
    shape: Shape, composer: Composer, changed: Int, default: Int,
) = invokeComposable(composer) {
    ButtonComposable(Modifier.clip(shape), style, {}, enabled, colors, null, interactionSource as MutableInteractionSource, null, null, "", TextStyle.Default).render()
}
