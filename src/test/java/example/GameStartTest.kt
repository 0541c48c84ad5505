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
}
