package games.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import app.pinot.model.SectionHeader
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.imageloader.NetflixImage
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.nfgsdk.R
import text.NetflixColoredText
import typography.TextStyles

/**
 * A section's games in a row. When a scroll brings its last game into view, more are asked for while the section has
 * more and none are loading; taps reach [onGameClick] only while [isEnabled].
 */
@Composable
internal fun GameSectionRow(
    modifier: Modifier,
    state: GameSectionState,
    isEnabled: Boolean,
    onGameClick: (GraphQLGame) -> Unit,
    onTrackingInfo: (GameTrackingInfo) -> Unit,
    onFetchMore: () -> Unit,
) {
    val games = state.data.games
    val listState = rememberLazyListState()
    val onImpression = remember(onTrackingInfo) { { game: GraphQLGame -> onTrackingInfo(game.trackingInfo) } }
    val onClick = remember(isEnabled, onGameClick) { { game: GraphQLGame -> if (isEnabled) onGameClick(game) } }
    val item = GameListItemContent(games, listState, onImpression, onClick)
    LazyRow(modifier, listState, PaddingValues(horizontal = dimensionResource(R.dimen.medium_padding)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.content_padding))) {
        items(games.size, key = { games[it].gameId }) { item(this, it) }
    }
    val current by rememberUpdatedState(state)
    val fetchMore by rememberUpdatedState(onFetchMore)
    LaunchedEffect(listState) {
        // each layout that brings the last card into view asks once; an arriving page or a failure asks nothing
        snapshotFlow { listState.layoutInfo.run { visibleItemsInfo.lastOrNull()?.index == totalItemsCount - 1 } }
            .collect { atEnd -> if (atEnd && current.data.hasMore && current.loadingState != LoadingState.LOADING) fetchMore() }
    }
}

/** A game's card: its image, title and subtitle, laid out by [GameCardLayout]; a tap runs [onClick]. */
@Composable
internal fun GameCard(modifier: Modifier, game: GraphQLGame, onClick: () -> Unit) =
    ConstraintLayout(modifier.clickable(onClick = onClick)) { GameCardLayout(this, 0, {}, game, 0)() }

/** A section's full header: its banner, headline and subheadline. */
@Composable
internal fun SectionHeader(modifier: Modifier, title: String?, subtitle: String?, artwork: String?) =
    Column(modifier.semantics { heading() }) {
        if (artwork != null) NetflixImage(artwork, null, Modifier.fillMaxWidth(), ErrorPlaceholders.Singletons.boxError(), ContentScale.Crop)
        if (title != null) NetflixColoredText(title, MaterialTheme.colorScheme.onPrimary, Modifier, TextStyles.SectionHeader)
        if (subtitle != null) NetflixColoredText(subtitle, MaterialTheme.colorScheme.onPrimary, Modifier, TextStyles.CardSubtitle)
    }

internal fun SectionHeader.title() = headline
internal fun SectionHeader.subtitle() = subHeadline
internal fun SectionHeader.artwork() = banner?.artwork?.url

/** What an image shows when it can't be loaded. */
internal object ErrorPlaceholders {
    object Singletons {
        /** A plain grey box in the image's place. */
        fun boxError(): @Composable () -> Unit = { Box(Modifier.fillMaxSize().background(Color(0xFF404040))) }
    }
}

internal val gameCardShape = RoundedCornerShape(8.dp)

/** The image fills the card's width at the top. */
internal object ImageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/** Below the image, the title's space. */
internal class PlaceholderConstraints(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(image.bottom, 4.dp)
        start.linkTo(parent.start)
    }
}

/** The title, below the image. */
internal class TitleConstraints(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(image.bottom, 4.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/** The subtitle, below the title. */
internal class SubtitleConstraints(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(title.bottom)
        start.linkTo(parent.start)
    }
}

/** Reports that [game] was shown. */
internal class GameImpressionHandler(private val onGameImpression: (GraphQLGame) -> Unit, private val game: GraphQLGame) : () -> Unit {
    override fun invoke() = onGameImpression(game)
}
