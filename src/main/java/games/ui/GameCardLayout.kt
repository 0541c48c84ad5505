/*
 * Places one game card's square cropped image, a fixed three-line title placeholder, the title and
 * an optional one-line subtitle as constrained children of a ConstraintLayout. The class is itself
 * a composable lambda, so the caller passes it as the layout's content. invoke creates four
 * references and remembers each child's constraint object, keyed on the reference it is built
 * from: the placeholder and title use the image reference, and the subtitle uses the title
 * reference. The title has the sub-game name added through a string resource when one exists, and
 * the subtitle is emitted only when the game has one.
 */
package games.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import colors.tokenColor
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.NetflixImage
import com.netflix.mediaclient.util.TestTagModifiers
import com.netflix.nfgsdk.R
import text.NetflixColoredText
import text.NetflixText
import typography.TextStyles

/**
 * Emits one game card's image, title and optional subtitle into the scope of a ConstraintLayout.
 */
class GameCardLayout(
    private val scope: ConstraintLayoutScope,
    private val sourceFlags: Int,
    private val onLayoutChanged: () -> Unit,
    private val game: GraphQLGame,
    private val cardIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Called inside ConstraintLayout's content, which resets the scope and relayouts when its helpers change.
        with(scope) {
            // createRefs belongs to the scope, so these references are valid only inside this
            // with(scope) block; refSubtitle stays unconstrained when the game has no subtitle.
            val (refCardImage, refPlaceholder, refTitle, refSubtitle) = createRefs()
            // There is no key, so the same constraint object is kept across recompositions, since
            // ImageConstraints is built from no other reference.
            val imageConstraints = remember { ImageConstraints }
            val shape = gameCardShape
            // aspectRatio(1f) makes the image square from its constrained width, and clip and
            // border use one shape so the border follows the clipped outline.
            val imageModifier = TestTagModifiers.testTag(
                Modifier.constrainAs(refCardImage, imageConstraints)
                    .aspectRatio(1f)
                    .clip(shape)
                    .border(1.dp, colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme), shape),
                "game_card_image",
            )
            // Crop fills the square and trims any overflow, while errorContent supplies the box
            // error placeholder for a failed load.
            NetflixImage(
                game.imageUrl,
                null,
                imageModifier,
                errorContent = ErrorPlaceholders.Singletons.boxError(),
                contentScale = ContentScale.Crop,
            )

            // Empty text that reserves the space of the title lines
            val placeholderConstraints = remember(refCardImage) { PlaceholderConstraints(refCardImage) }
            // Setting minLines and maxLines to 3 on empty text fixes this box at three CardTitle
            // lines, independent of the real title's length.
            NetflixText(
                "",
                Modifier.constrainAs(refPlaceholder, placeholderConstraints),
                style = TextStyles.CardTitle,
                minLines = 3,
                maxLines = 3,
            )

            // Keyed on refCardImage, so the constraint object is rebuilt only when the image
            // reference changes.
            val titleConstraints = remember(refCardImage) { TitleConstraints(refCardImage) }
            val titleModifier = TestTagModifiers.testTag(Modifier.constrainAs(refTitle, titleConstraints), "game_card_title")
            val subGameName = game.subGame?.name()
            // For example, title Foo with sub-game Bar is formatted through
            // game_title_with_sub_game with Foo and Bar as its two arguments, while a null
            // sub-game name leaves just Foo.
            val title = if (subGameName == null) {
                game.title
            } else {
                stringResource(R.string.game_title_with_sub_game, game.title, subGameName)
            }
            // The title is cut to at most two lines with an ellipsis, and lineHeight 15.sp is
            // passed on top of the CardTitle style.
            NetflixText(
                title,
                titleModifier,
                style = TextStyles.CardTitle,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2,
            )

            val subtitle = game.subtitle
            // A null subtitle emits nothing, so neither the subtitle text nor its remembered
            // constraints enter the composition.
            if (subtitle != null) {
                // Keyed on refTitle, because the subtitle's constraints are built from the title
                // reference, not the image.
                val subtitleConstraints = remember(refTitle) { SubtitleConstraints(refTitle) }
                val subtitleModifier = TestTagModifiers.testTag(
                    Modifier.constrainAs(refSubtitle, subtitleConstraints),
                    "game_card_subtitle",
                )
                // The subtitle is one line with an ellipsis, colored by the SubtitleText token.
                NetflixColoredText(
                    subtitle,
                    tokenColor(Token.Color.SubtitleText),
                    subtitleModifier,
                    TextStyles.CardSubtitle,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 1,
                )
            }
        }
    }
}
