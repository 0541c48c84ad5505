/*
 * Renders the lazy-list item at a given index as a 110 dp wide game card that reports impressions
 * and clicks for that game. invoke looks up the game, then remembers an impression handler and a
 * click action keyed on the callback and the game. Recomposing the same item reuses them, while a
 * changed game or callback creates new ones.
 */
package games.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.mediaclient.ui.common.compose.impression
import com.netflix.mediaclient.util.TestTagModifiers

/**
 * Content for one lazy-list item: index is a position in games, and a value outside its bounds throws.
 */
class GameListItemContent(
    private val games: List<GraphQLGame>,
    private val listState: LazyListState,
    private val onGameImpression: (GraphQLGame) -> Unit,
    private val onGameClick: (GraphQLGame) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val game = games[index]
        val width = Modifier.width(110.dp)
        val impressionHandler = remember(onGameImpression, game) { GameImpressionHandler(onGameImpression, game) }
        // The index goes into the test tag, so index 4 gives game_card_4.
        val cardModifier = TestTagModifiers.testTag(
            width.impression(game.gameId, listState, impressionHandler),
            "game_card_$index",
        )
        val clickAction = remember(onGameClick, game) { GameClickAction(onGameClick, game) }
        GameCard(cardModifier, game, clickAction)
    }
}
