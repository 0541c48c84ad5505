package drm

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import gamesbackend.GamesBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MSL agent's start as the SDK's start runs it: the MSL handshake with the games-backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MslDrmAgentTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))

    @After
    fun stop() {
        backend.stop()
        NetflixPlatformProvider.setNetflixPlatform(null)
    }

    private fun startMsl(): MslDrmAgent {
        NetflixPlatformProvider.setNetflixPlatform(null)
        val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
        val msl = platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!
        while (msl.initStatus == null) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        return msl
    }

    @Test
    fun handshakeGetsAMasterTokenFromTheBackend() {
        val msl = startMsl()
        assertTrue(msl.isReady)
        assertTrue(msl.mslContext.store.masterToken!!.isNotEmpty())
    }

    @Test
    fun unreachableBackendIsANetworkError() {
        backend.stop()
        assertEquals(StatusCode.NETWORK_ERROR, startMsl().initStatus!!.getStatusCode())
    }

    @Test
    fun backendErrorIsAnMslError() {
        backend.state.put("available", false)
        assertEquals(StatusCode.MSL_ERROR, startMsl().initStatus!!.getStatusCode())
    }
}
