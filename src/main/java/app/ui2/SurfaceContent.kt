/*
 * Serves as a (Composer, Int) -> Unit composable lambda that draws a selectable Material 3
 * Surface. The Surface has corners rounded by cornerRadius, a color read from colorState, and a
 * SurfaceBody built from the remaining captured values as its content. invoke just forwards to
 * renderSurface.
 */
package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon

class SurfaceContent(
    private val cornerRadius: Dp,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val colorState: State<Color>,
    private val eventData: SocialEventData,
    private val eventId: Long,
    private val enableQuickReplies: Boolean,
    private val eventHandler: SocialEventHandler2,
    private val config: SocialContentConfig,
    private val icon: HawkinsIcon,
    private val label: String,
    private val iconColor: State<Color>
) : Function2<Composer, Int, Unit> {

    fun renderSurface(composer: Composer, changed: Int) {
        // When changed masked with 11 equals 2 and the composer is skipping, skipToGroupEnd keeps
        // the previous output; any other combination composes the Surface again.
        if (changed and 11 != 2 || !composer.skipping) {
            // colorState.value is read during composition, so a new color in that State recomposes
            // this lambda.
            Surface(
                selected, onClick, modifier, shape = RoundedCornerShape(cornerRadius), color = colorState.value,
                content = composableLambda(
                    composer, 66948017, true,
                    SurfaceBody(
                        eventData = eventData, eventId = eventId, cornerRadius = cornerRadius, selected = selected,
                        enableQuickReplies = enableQuickReplies, eventHandler = eventHandler, config = config, icon = icon,
                        label = label, iconColor = iconColor
                    )
                ), composer = composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderSurface(composer, changed)
    }
}
