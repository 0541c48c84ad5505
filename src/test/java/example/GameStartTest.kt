package example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.leaderboard.RequestLeaderboardInfo
import app.services.BaseAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import gamesbackend.GamesBackend
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
import com.netflix.mediaclient.ui.menu.MenuSettingsActivity
import org.json.JSONObject
import org.junit.Rule
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import playeraccess.PlayerAccessStatus
import api.LeaderboardStatus

/**
 * The start (README): runs [GameActivity] the way a device would, prints what the SDK did and saves a
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameStartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun gameStartsTheSdkAndChecksAccess() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
        println("games backend (stand-in): ${backend.url}")
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        println("platform ready: ${platform.isReady()}, status ${activity.platformStatus?.statusCode}")
        for (agent in platform.serviceLocator.agents.values) {
            val base = agent as BaseAgent
            println("agent ${agent.agentName}: ready ${base.isReady}, status ${base.initStatus?.statusCode}")
        }
        println("access check: ${activity.access?.status}")
        // an SDK query through the platform's GraphQL agent to the games backend, its answer parsed
        val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!
        val info = GlobalScope.async(Dispatchers.IO) { RequestLeaderboardInfo(userAgent, "high_score").requestInfo() }
        while (!info.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        println("leaderboard info from the games backend: ${info.getCompleted()}")
        val shown = shadowOf(activity.application).nextStartedActivity
        println("activity the SDK shows: ${shown?.component?.className ?: "none (the game's own)"}")
        if (shown != null) {
            val sdkActivity = Robolectric.buildActivity(Class.forName(shown.component!!.className) as Class<Activity>, shown).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            val title = dialog?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text
            val message = dialog?.findViewById<TextView>(android.R.id.message)?.text
            println("${sdkActivity.javaClass.simpleName} shows the dialog: $title / $message")
        }

        val view = activity.window.decorView
        val screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screenshot))
        val file = File("target/start.png")
        file.outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
        backend.stop()

        assertTrue(platform.isReady())
        assertEquals(PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED, activity.access?.status)
        assertEquals(LeaderboardStatus.OK, info.getCompleted().status)
    }

    /**
     * After sign-in, the game's menu button opens the SDK's games menu: the profile, the counts, online visibility,
     * achievements and the game sections from the backend; more games load for a section; a game opens its store page. Saves target/menu.png.
     */
    @Test
    fun signedInPlayerOpensTheMenu() {
        val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
        val puzzle = backend.state.getJSONArray("sections").getJSONObject(1).getJSONArray("games")
        val games = backend.state.getJSONArray("games")
        for (id in 81000010..81000020) {
            games.put(JSONObject().put("id", id).put("title", "Game $id").put("packageName", "com.example.game$id").put("artworkUrl", "https://img.example/games/$id"))
            puzzle.put(id)
        }
        backend.state.getJSONArray("invites").put(JSONObject().put("from", "PRF2").put("to", "PRF1").put("createdAt", "2026-12-01T10:00:00Z"))
        val game = SignedInGame.start("PRF1")
        game.onMenuButton()
        val shown = shadowOf(game.application).nextStartedActivity
        val menu = Robolectric.buildActivity(MenuSettingsActivity::class.java, shown).setup().get()
        fun texts() = compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val expected = listOf("Ann", "Profiles: Ann, Ben", "Friends (1)", "1",
            "Online status: friends see you playing Tile Quest", "New games", "Puzzle games")
        fun games(section: Int) = compose.onAllNodesWithTag("game_list_$section").fetchSemanticsNodes().firstOrNull()
            ?.config?.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount
        compose.waitUntil(10_000) { games(1) == 10 }
        // the puzzle row's last card shown: its next games load
        compose.onNodeWithTag("game_list_1").performScrollToIndex(9)
        runCatching { compose.waitUntil(10_000) { texts().containsAll(expected) && games(1) == 12 } }
        val texts = texts()
        println("the games menu shows: " + texts.joinToString(" | ") + "; games per section: ${games(0)}, ${games(1)}")
        val view = menu.window.decorView
        val screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screenshot))
        File("target/menu.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        backend.stop()

        assertEquals(expected.filterNot(texts::contains), emptyList<String>())
        assertEquals(listOf(2, 12), listOf(games(0), games(1)))
        compose.onAllNodesWithTag("game_card_0")[0].performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.example.stardrift", shadowOf(menu).nextStartedActivity.dataString)
    }
}
