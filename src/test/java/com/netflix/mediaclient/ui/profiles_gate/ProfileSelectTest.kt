package com.netflix.mediaclient.ui.profiles_gate

import achievements.AchievementEventLogger
import achievements2.AchievementFetcher
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import api.LeaderboardEntry
import app.leaderboard.CurrentPlayerEntryRequest
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.StatRecord
import model.AchievementFlags
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinRepository
import com.netflix.nfgsdk.R
import example.GameActivity
import gamesbackend.GamesBackend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playeraccess.PlayerAccessStatus

/** After a right password, the player picks a profile: the chosen profile plays and the access check lets the game on. */
@RunWith(RobolectricTestRunner::class)
class ProfileSelectTest {
    private lateinit var backend: GamesBackend
    private lateinit var userAgent: UserAgent

    @Before
    fun signIn() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        idleUntil { game.access != null }
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(game.application).nextStartedActivity).setup().get()
        var login: LoginDialogFragment? = null
        while (login?.dialog?.isShowing != true) {
            shadowOf(Looper.getMainLooper()).idle()
            login = auth.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as LoginDialogFragment?
            if (login?.dialog?.isShowing == true) break
            val notice = auth.serviceAgentDialog?.takeIf { it.isShowing }
                ?: auth.supportFragmentManager.fragments.firstNotNullOf { (it as? DialogFragment)?.dialog } as AlertDialog
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val dialog = login!!.dialog!!
        dialog.findViewById<EditText>(R.id.login_email)!!.setText("player@example.com")
        dialog.findViewById<EditText>(R.id.login_password)!!.setText("letmein")
        dialog.findViewById<android.view.View>(R.id.login_sign_in)!!.performClick()
        userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
        idleUntil { userAgent.isUserLoggedIn() }
    }

    @After
    fun stop() = backend.stop()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun select(guid: String, pin: String): SelectProfileResult {
        var result: SelectProfileResult? = null
        GlobalScope.launch(Dispatchers.IO) { result = ProfilePinRepository().selectProfile(guid, pin) }
        idleUntil { result != null }
        return result!!
    }

    private fun access(): PlayerAccessStatus {
        var status: PlayerAccessStatus? = null
        GlobalScope.launch(Dispatchers.IO) { status = NetflixGames.getInstance().accessApi.checker.checkAccess("example-game").status }
        idleUntil { status != null }
        return status!!
    }

    @Test
    fun choosingAProfileWithItsPinActivatesIt() {
        val result = select("PRF2", "1234")
        assertTrue(result.status.isSucceeded())
        assertEquals("PRF2", userAgent.currentProfileGuid)
        assertTrue(userAgent.userProfileState.currentProfile!!.gamerAccessToken != null)
        assertEquals(PlayerAccessStatus.PLAYER_ACCESS_OK, access())
    }

    private fun <T> await(block: suspend () -> T): T {
        var result: T? = null
        GlobalScope.launch(Dispatchers.IO) { result = block() }
        idleUntil { result != null }
        return result!!
    }

    private fun call(block: (com.netflix.games.Callback) -> Unit): Any? {
        var result: NetflixResult<*>? = null
        block { result = it }
        idleUntil { result != null }
        return result!!.data
    }

    @Test
    fun aSelectedProfileIsAnsweredAsItself() {
        assertTrue(select("PRF1", "").status.isSucceeded())
        val stats = NetflixGames.getInstance().statsApi!!
        assertEquals(StatRecord("coins", 5), call { stats.submitStatRecordNow(StatRecord("coins", 5), it) })
        assertEquals(StatRecord("high_score", 1200), call { stats.getAggregatedStat("high_score", it) })
        val saved = backend.state.getJSONObject("stats")
        assertEquals(5, saved.getJSONObject("PRF1").getInt("coins"))
        assertEquals("{\"high_score\":1200}", saved.getJSONObject("PRF2").toString())
        assertFalse(saved.has("ACC1"))

        val entry = await { CurrentPlayerEntryRequest(userAgent, "weekly_score").fetchCurrentPlayerEntry() }.entry
        assertEquals(LeaderboardEntry(1, 1, 300, "Ann", "ann_plays"), entry)
        val achievements = await { AchievementFetcher(userAgent.currentProfileGuid, userAgent.graphQLRepository, AchievementEventLogger()).fetchAchievements() }
        assertEquals(listOf(false, false, true, true), achievements.achievements!!.map { AchievementFlags.isLocked(it.n_3) })
    }

    @Test
    fun aWrongPinIsRefused() {
        val result = select("PRF2", "9999")
        assertFalse(result.status.isSucceeded())
        assertEquals(null, userAgent.currentProfileGuid)
        assertEquals(PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED, access())
    }
}
