package com.netflix.mediaclient.ui.errors

import android.os.Looper
import android.widget.TextView
import app.status.StatusCodeResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.R
import example.GameActivity
import gamesbackend.GamesBackend
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The error screen: each kind of status gets its own screen; "sign out" on too many devices signs the player out. */
@RunWith(RobolectricTestRunner::class)
class SdkErrorScreenTest {
    private fun show(code: StatusCode): SdkErrorActivity {
        val app = RuntimeEnvironment.getApplication()
        SdkErrorActivity.start(app, StatusCodeResult(code))
        return Robolectric.buildActivity(SdkErrorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun SdkErrorActivity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun eachStatusGetsItsScreen() {
        val screens = mapOf(
            StatusCode.NO_CONNECTIVITY to R.string.error_no_network_title,
            StatusCode.NETWORK_ERROR to R.string.error_no_network_title,
            StatusCode.DISK_FULL to R.string.error_device_restart_recommended_title,
            StatusCode.DB_READ_FAILED to R.string.error_game_restart_recommended_title,
            StatusCode.GAME_UPDATE_REQUIRED to R.string.error_game_update_title,
            StatusCode.INIT_FAILED to R.string.sdk_init_failed_title,
            StatusCode.GAME_NO_LONGER_AVAILABLE to R.string.error_game_no_longer_available,
            StatusCode.INCORRECT_PASSWORD to R.string.error_login_failure_unknown_title,
        )
        for ((code, title) in screens) {
            val screen = show(code)
            assertEquals(code.name, screen.getString(title), screen.text(R.id.titleTextView))
            assertTrue(screen.text(R.id.messageTextView).endsWith(screen.getString(R.string.error_code, code.toString())))
        }
    }

    @Test
    fun tooManyDevicesSignsOutOnLogOut() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
        Robolectric.buildActivity(GameActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
        userAgent.userProfileState.accountInfo.guid = "ACC1"

        val screen = show(StatusCode.NGP_TOKENS_EXCEEDED)
        assertEquals(screen.getString(R.string.error_tokens_exceeded_title), screen.text(R.id.titleTextView))
        screen.findViewById<TextView>(R.id.secondaryActionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(userAgent.isUserLoggedIn())
        assertTrue(screen.isFinishing)
        backend.stop()
    }
}
