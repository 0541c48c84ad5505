package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.invokeComposable
import text.NetflixText

/** A social event's data (its topic and players). */
typealias SocialEventData = app.social.SocialEventData

/** The handler of social events. */
typealias SocialEventHandler2 = app.social.SocialEventHandlerImpl

/** How a social event card is set up. */
class SocialContentConfig

/** Draws into [composer] a selectable Material surface in [shape] and [color], with [content] inside. */
fun Surface(selected: Boolean, onClick: () -> Unit, modifier: Modifier, shape: Shape, color: Color, content: ComposableLambda, composer: Composer) =
    invokeComposable(composer) {
        androidx.compose.material3.Surface(selected, onClick, modifier, shape = shape, color = color) { content(currentComposer, 1) }
    }

/** A social event card's body: its icon in [iconColor], then its label. */
@Suppress("UNUSED_PARAMETER")
class SurfaceBody(
    eventData: SocialEventData, eventId: Long, cornerRadius: Dp, selected: Boolean, enableQuickReplies: Boolean,
    eventHandler: SocialEventHandler2, config: SocialContentConfig?, private val icon: HawkinsIcon, private val label: String,
    private val iconColor: State<Color>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        Row(Modifier.padding(12.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            Icon(painterResource(icon.standardSize), null, tint = iconColor.value)
            NetflixText(label)
        }
    }
}
