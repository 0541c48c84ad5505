package app.gamesession2

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.menu.MenuSettingsActivity
import errors.ErrorCatalog
import com.netflix.games.NetflixGames
import example.GameActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game's session with the SDK: an access answer (a picked profile's gamer token), acted on and then handed to the
 * game's callback, and the game-play session paused while the SDK's UI (the games menu) covers the game.
 */
@RunWith(RobolectricTestRunner::class)
class GameSessionTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))

    @After
    fun stop() {
        NetflixGames.getInstance().accessCallback = null
        NetflixPlatformProvider.setNetflixPlatform(null)
        backend.stop()
    }

    private val answers = mutableListOf<StatusRecord>()

    private val game = object : GameAccessCallback {
        override fun onCheckGameAccessError(statusCode: Status) {}

        override fun onCheckGameAccessSuccess(statusRecord: StatusRecord) {
            answers += statusRecord
        }
    }

    private fun manager() = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(GameUserManager::class.java)!!

    @Test
    fun aPickedProfilesGamerTokenReachesTheGameAsItsAccessAnswer() {
        NetflixGames.getInstance().accessCallback = game
        SignedInGame.start("PRF1")
        val token = manager().currentProfile!!.gamerAccessToken!!
        assertEquals(listOf(token to true), answers.map { it.accessToken to it.authFlag })
        assertTrue(NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!.isCurrentProfileActivated())
    }

    @Test
    fun aRevokedAccessSignsThePlayerOutAndReachesTheGame() {
        SignedInGame.start("PRF1")
        val revoked = StatusRecord(ErrorCatalog.OK, "token", true, null, null, ExtraInfo(StatusCode.NGP_ACCESS_REVOKED.name, "revoked"), null)
        AccessCallbackForwarder(game, manager().accessChecker).onCheckGameAccessSuccess(revoked)
        assertEquals(listOf(revoked), answers)
        assertFalse(NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!.isUserLoggedIn())
    }

    @Test
    fun theGamesMenuStopsThePlaySessionAndItsClosingStartsIt() {
        // signed in with a profile picked, no SDK screen shown
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
        SignedInGame.idleUntil { game.access != null }
        userAgent.loginUser(LoginParams("player@example.com", "letmein", null, null, 0)) {}
        SignedInGame.idleUntil { userAgent.isUserLoggedIn() }
        SignedInGame.await { manager().selectProfile("PRF1", null) }
        val session = NetflixGames.getInstance().gameSession!!
        shadowOf(game.application).clearNextStartedActivities()
        repeat(2) {
            game.onMenuButton()
            val menu = Robolectric.buildActivity(MenuSettingsActivity::class.java, shadowOf(game.application).nextStartedActivity).setup()
            assertFalse(session.gameInProgress.get())
            menu.pause().stop().destroy()
            assertTrue(session.gameInProgress.get())
        }
    }
}
