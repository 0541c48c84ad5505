package app.crashreport

import android.util.Log
import com.netflix.games.NetflixGames
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.mediaclient.service.NetflixPlatformProvider
import example.GameActivity
import example.SignedInGame
import gamesbackend.GamesBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The game's crash reporter, reached through the SDK's entry: its config follows the app's visibility and the profile that plays. */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    @Test
    fun aGamesListenerGetsTheConfigWhenTheAppGoesToTheBackgroundAndBack() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        val game = Robolectric.buildActivity(GameActivity::class.java).setup()
        val reporter = NetflixGames.getInstance().crashReporter!!
        assertEquals(true, reporter.crashReporterConfig.isForeground)
        assertEquals(game.get().packageName, reporter.crashReporterConfig.packageName)
        val changes = mutableListOf<CrashReporterConfig>()
        reporter.registerConfigChangeListener { changes.add(it) }

        game.pause().stop()
        game.start().resume()
        assertEquals(listOf(false, true), changes.map { it.isForeground })

        // a handled exception is recorded in the log
        reporter.logHandledException(IllegalStateException("lost save"))
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.throwable?.message == "lost save" })
    }

    @Test
    fun reportsNameTheProfileThatPlays() {
        SignedInGame.start("PRF1")
        assertEquals("PRF1", NetflixGames.getInstance().crashReporter!!.crashReporterConfig.playerId)
    }
}
