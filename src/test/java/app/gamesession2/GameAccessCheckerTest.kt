package app.gamesession2

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceStore
import errors.ErrorCatalog
import example.SignedInGame
import gamesbackend.GamesBackend
import java.io.File
import mediaclient.ExtraInfo
import mediaclient.StatusRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An access check's answer: the SDK acts on it, then hands it on to the game's callback. */
@RunWith(RobolectricTestRunner::class)
class GameAccessCheckerTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))

    @After
    fun stop() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        backend.stop()
    }

    @Test
    fun aRevokedAccessSignsThePlayerOutAndReachesTheGame() {
        SignedInGame.start("PRF1")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        val context = platform.serviceLocator.context
        // the hidden preference keys are all "": the checker's flag would be read from the saved profile guid
        PreferenceStore.remove(context.getContext(), "")
        val checker = GameAccessChecker(platform.getRegistry(), context, SessionStorageImpl(context.getContext()), GameSessionAgent(), GameStatusSourceImpl(context.getContext()))
        val answers = mutableListOf<StatusRecord>()
        val game = object : GameAccessCallback {
            override fun onCheckGameAccessError(statusCode: Status) {}

            override fun onCheckGameAccessSuccess(statusRecord: StatusRecord) {
                answers += statusRecord
            }
        }
        val revoked = StatusRecord(ErrorCatalog.OK, "token", true, null, null, ExtraInfo(StatusCode.NGP_ACCESS_REVOKED.name, "revoked"), null)
        AccessCallbackForwarder(game, checker).onCheckGameAccessSuccess(revoked)
        assertEquals(listOf(revoked), answers)
        assertFalse(platform.serviceLocator.getAgent(UserAgent::class.java)!!.isUserLoggedIn())
    }
}
