package games.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToIndex
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A games menu row's paging: when it asks for its section's next games. */
@RunWith(RobolectricTestRunner::class)
class GameSectionRowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun section(games: Int, loadingState: LoadingState = LoadingState.IDLE) = GameSectionState(GameSection("s", "c", "Puzzle games",
        (1..games).map { GraphQLGame(it, "Game:$it", GameTrackingInfo("r", "s", 1, it, null), null, title = "Game $it") }, "next", true), loadingState)

    @Test
    fun aRowAsksForMoreOnlyWhenAScrollShowsItsLastCardAndNotAgainAfterAPageOrAFailure() {
        val state = mutableStateOf(section(10))
        var asked = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // as the menu's view model does: asking marks the section loading
            GameSectionRow(Modifier.testTag("row"), state.value, true, {}, {}) { asked++; state.value = state.value.copy(loadingState = LoadingState.LOADING) }
        }
        fun scrollTo(index: Int): Int {
            compose.onNodeWithTag("row").performScrollToIndex(index)
            compose.waitForIdle()
            return asked
        }
        compose.waitForIdle()
        assertEquals(0, asked)
        assertEquals(1, scrollTo(9))
        // the next page arrives with the last card of the old one still shown: no new ask by itself
        state.value = section(20)
        compose.waitForIdle()
        assertEquals(1, asked)
        assertEquals(2, scrollTo(19))
        // that page fails: not asked again by itself, only by the next scroll to the end
        state.value = section(20, LoadingState.ERROR)
        compose.waitForIdle()
        assertEquals(2, asked)
        assertEquals(2, scrollTo(0))
        assertEquals(3, scrollTo(19))
    }
}
