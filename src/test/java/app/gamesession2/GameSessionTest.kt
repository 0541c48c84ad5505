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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game's session with the SDK: an access check's answer, acted on and then handed to the game's callback, and the
 * game-play session paused while the SDK's UI covers the game.
 */
@RunWith(RobolectricTestRunner::class)
class GameSessionTest {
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

    @Test
    fun theSdkUiOverTheGameStopsThePlaySessionAndItsLeavingStartsIt() {
        SignedInGame.start("PRF1")
        val session = GameSession(NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!)
        val observer = GameUiVisibilityObserver(session)
        // sign-in's screens, then the game
        observer.onNetflixUiVisible()
        observer.onNetflixUiHidden()
        assertTrue(session.gameInProgress.get())
        observer.onNetflixUiVisible()
        assertFalse(session.gameInProgress.get())
        observer.onNetflixUiHidden()
        assertTrue(session.gameInProgress.get())
    }
}
