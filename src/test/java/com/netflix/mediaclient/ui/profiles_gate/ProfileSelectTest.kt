package com.netflix.mediaclient.ui.profiles_gate

import achievements.AchievementEventLogger
import achievements2.AchievementFetcher
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import api.LeaderboardEntry
import app.leaderboard.CurrentPlayerEntryRequest
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.StatRecord
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinRepository
import com.netflix.nfgsdk.R
import example.SignedInGame
import example.SignedInGame.idleUntil
import gamesbackend.GamesBackend
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.AchievementFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playeraccess.PlayerAccessStatus

/**
 * After a right password, the profile gate: the player picks a profile (a locked one asks for its PIN), the game
 * is let on, and a profile without a handle goes on to the handle screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSelectTest {
    private lateinit var backend: GamesBackend
    private lateinit var userAgent: UserAgent
    private lateinit var auth: SdkAuthActivity
    private lateinit var gateIntent: Intent

    @Before
    fun signIn() {
        backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
        auth = SignedInGame.signIn().second
        userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
        var next: Intent? = null
        idleUntil {
            next = next ?: shadowOf(auth).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == ProfilesGateActivity::class.java.name }
            next != null
        }
        gateIntent = next!!
    }

    @After
    fun stop() = backend.stop()

    private fun access(): PlayerAccessStatus {
        var status: PlayerAccessStatus? = null
        GlobalScope.launch(Dispatchers.IO) { status = NetflixGames.getInstance().accessApi.checker.checkAccess("example-game").status }
        idleUntil { status != null }
        return status!!
    }

    /** The profile gate as sign-in opened it, once it lists the account's profiles. */
    private fun openGate(): Pair<ProfilesGateActivity, List<ProfileView>> {
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, gateIntent).setup().get()
        val list = gate.requireViewById<LinearLayout>(R.id.profiles_gate_list)
        idleUntil { list.childCount > 0 }
        return gate to (0 until list.childCount).map { list.getChildAt(it) as ProfileView }
    }

    private fun enterPin(dialog: ProfilePinDialogFragment, pin: String) {
        val input = dialog.requireView().requireViewById<EditText>(R.id.pin_input)
        input.setText(pin)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun theGateListsTheProfilesAndTheOpenOneLetsTheGameOn() {
        val (gate, views) = openGate()
        assertEquals(listOf("Ann", "Ben"), views.map { it.profileName.text.toString() })
        assertEquals(listOf("ann_plays", ""), views.map { it.profileHandle.text.toString() })
        assertEquals(listOf(false, true), views.map { it.pinLock.visibility == android.view.View.VISIBLE })
        views[0].performClick()
        idleUntil { gate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        assertEquals("PRF1", userAgent.currentProfileGuid)
        assertEquals(PlayerAccessStatus.PLAYER_ACCESS_OK, access())
        shadowOf(auth).receiveResult(gateIntent, Activity.RESULT_OK, null)
        assertTrue(auth.isFinishing)
    }

    @Test
    fun signOutOnTheGateEndsItAndTheAccessCheckAsksForSignInAgain() {
        val (gate, _) = openGate()
        gate.requireViewById<android.view.View>(R.id.profiles_gate_sign_out).performClick()
        idleUntil { gate.isFinishing }
        assertFalse(userAgent.isUserLoggedIn())
        assertNull(userAgent.userProfileState.currentProfile)
        shadowOf(gate.application).clearNextStartedActivities()
        assertEquals(PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED, access())
        assertEquals(SdkAuthActivity::class.java.name, shadowOf(gate.application).nextStartedActivity?.component?.className)
    }

    @Test
    fun theLockedProfileAsksForItsPinAndThenTheHandle() {
        val (gate, views) = openGate()
        views[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = gate.supportFragmentManager.fragments.single() as ProfilesGateFragment
        val dialog = fragment.childFragmentManager.fragments.single() as ProfilePinDialogFragment
        val message = dialog.requireView().requireViewById<TextView>(R.id.pin_message)
        enterPin(dialog, "12")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(gate.getString(R.string.label_pin_enter), message.text.toString())
        enterPin(dialog, "9999")
        idleUntil { message.text.toString() == gate.getString(R.string.label_pin_error) }
        assertTrue(dialog.requireView().requireViewById<android.view.View>(R.id.pin_ic_input_error).visibility == android.view.View.VISIBLE)
        assertNull(userAgent.currentProfileGuid)
        assertFalse(gate.isFinishing)
        enterPin(dialog, "1234")
        idleUntil { gate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        assertEquals("PRF2", userAgent.currentProfileGuid)
        assertEquals(PlayerAccessStatus.PLAYER_ACCESS_OK, access())
        assertEquals(IdentityActivity::class.java.name, shadowOf(gate).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun theHandleScreenRefusesATakenHandleSuggestsOneAndSetsAFreeOne() {
        var selected: com.netflix.mediaclient.android.app.Status? = null
        GlobalScope.launch(Dispatchers.IO) { selected = ProfilePinRepository().selectProfile("PRF2", "1234").status }
        idleUntil { selected != null }
        assertTrue(selected.toString(), selected!!.isSucceeded())
        val screen = Robolectric.buildActivity(IdentityActivity::class.java, Intent(auth, IdentityActivity::class.java)).setup().get()
        val input = screen.requireViewById<EditText>(R.id.identity_handle)
        val message = screen.requireViewById<TextView>(R.id.identity_message)
        val suggest = screen.requireViewById<android.view.View>(R.id.identity_suggest)
        val save = screen.requireViewById<android.view.View>(R.id.identity_save)
        for ((handle, error) in listOf("ANN_plays" to R.string.identity_handle_taken, "b!" to R.string.identity_handle_invalid)) {
            input.setText(handle)
            save.performClick()
            idleUntil { message.text.toString() == screen.getString(error) }
        }
        assertFalse(suggest.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(suggest.isEnabled)
        suggest.performClick()
        idleUntil { input.text.toString() == "ben_1" }
        save.performClick()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("ben_1", backend.state.getJSONArray("accounts").getJSONObject(0).getJSONArray("profiles").getJSONObject(1).getString("handle"))
        assertEquals("ben_1", userAgent.userProfileState.currentProfile!!.fullHandle)
    }

    private fun select(guid: String, pin: String): SelectProfileResult {
        var result: SelectProfileResult? = null
        GlobalScope.launch(Dispatchers.IO) { result = ProfilePinRepository().selectProfile(guid, pin) }
        idleUntil { result != null }
        return result!!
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
        assertEquals(listOf(false, false, true, true), achievements.achievements!!.map { AchievementFlags.isLocked(it.flags) })
    }
}
