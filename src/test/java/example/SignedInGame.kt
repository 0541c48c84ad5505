package example

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: the example game, with the seeded player signed in through the SDK's sign-in screens, playing as a profile. */
object SignedInGame {
    fun start(profileGuid: String, pin: String? = null): GameActivity {
        val (game, _) = signIn()
        val agents = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator
        idleUntil { agents.getAgent(UserAgent::class.java)!!.isUserLoggedIn() }
        var selected = false
        GlobalScope.launch(Dispatchers.IO) { selected = agents.getAgent(GameUserManager::class.java)!!.selectProfile(profileGuid, pin).status.isSucceeded() }
        idleUntil { selected }
        shadowOf(game.application).clearNextStartedActivities()
        return game
    }

    /** The example game started, and the seeded player's email and password sent from the SDK's sign-in screen. */
    fun signIn(): Pair<GameActivity, SdkAuthActivity> {
        NetflixPlatformProvider.setNetflixPlatform(null)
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
        return game to auth
    }

    /** Runs [block] off the main thread while the main looper delivers the answers (a minute at most). */
    fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 60_000
        while (!result.isCompleted) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result.getCompleted()
    }

    fun idleUntil(condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }
}
