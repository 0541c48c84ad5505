package g

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import games.ui.GameCard

/** A box shot's card: a [GameCard] with [title] and the image at [url]; a tap runs [onClick]. */
@Composable
fun BoxShotCard(title: String, url: String, modifier: Modifier, onClick: () -> Unit, changed: Int) =
    GameCard(modifier, cardGame(title, url), onClick)

/** An app icon's card: a [GameCard] with [title] and the box shot at [boxShotUrl]; a tap runs [onClick]. */
@Composable
fun AppIconCard(title: String, logoUrl: String?, boxShotUrl: String?, tagUrl: String?, onClick: () -> Unit, modifier: Modifier) =
    GameCard(modifier, cardGame(title, boxShotUrl), onClick)

/** What a card shows of a game: its title and image. */
private fun cardGame(title: String, imageUrl: String?) =
    GraphQLGame(0, "", GameTrackingInfo("", "", 0, 0, null), null, title = title, imageUrl = imageUrl)
