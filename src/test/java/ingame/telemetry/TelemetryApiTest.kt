package ingame.telemetry

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.SdkConfigAgentImpl
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.TelemetryExtendedApi
import com.netflix.mediaclient.service.NetflixPlatformProvider
import gamesbackend.GamesBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A game's events through the platform's telemetry reach client logging; attribution follows the backend's SDK config. */
@RunWith(RobolectricTestRunner::class)
class TelemetryApiTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    /** Starts the platform and waits until its config agent holds the backend's answer. */
    private fun startTelemetry(): TelemetryExtendedApi {
        val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
        val config = platform.serviceLocator.getAgent(SdkConfigAgentImpl::class.java)!!
        val end = System.currentTimeMillis() + 20_000
        while (config.sdkConfigState.value == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        return NetflixGames.getInstance().telemetryApi as TelemetryExtendedApi
    }

    @Test
    fun anEventReachesClientLoggingAndTheConfigAllowsAttribution() {
        val telemetry = startTelemetry()
        Logger.INSTANCE.clear()
        NetflixGames.getInstance().telemetryApi!!.logEvent(Custom("game.mobile.LevelUp", """{"level":3}"""))

        val event = Logger.INSTANCE.events.filterIsInstance<InGameClEvent>().single()
        assertEquals("game.mobile.LevelUp", event.eventName)
        assertEquals(3, event.data.getInt("level"))
        assertEquals(true, telemetry.shouldEnablePlayerAttribution())
    }

    @Test
    fun attributionStaysOffWhenTheConfigDoesNotAllowIt() {
        backend.state.getJSONObject("sdkConfig").put("playerAttributionEnabled", false)
        assertEquals(false, startTelemetry().shouldEnablePlayerAttribution())
    }
}
