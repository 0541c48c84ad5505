package com.netflix.mediaclient.ui.auth

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.widget.SearchView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import errors.ErrorCatalog
import example.GameActivity
import example.SignedInGame.idleUntil
import gamesbackend.GamesBackend
import java.io.File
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
import org.robolectric.android.controller.ActivityController

/** Sign-in: the game's access check opens the sign-in screen; a password signs in through the games backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var backend: GamesBackend
    private lateinit var game: GameActivity

    @Before
    fun startGame() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
        game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        idleUntil { game.access != null }
    }

    @After
    fun stop() = backend.stop()

    /** The sign-in screen the access check opened, taken through its notices to the login dialog. */
    private fun openLogin(): Pair<SdkAuthActivity, LoginDialogFragment> {
        val intent: Intent = shadowOf(game.application).nextStartedActivity
        assertEquals(SdkAuthActivity::class.java.name, intent.component?.className)
        val auth = (Robolectric.buildActivity(SdkAuthActivity::class.java, intent) as ActivityController<SdkAuthActivity>).setup().get()
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val login = auth.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as LoginDialogFragment?
            if (login?.dialog?.isShowing == true) return auth to login
            // the notices (service agent, device) and then the welcome dialog: on to the next step
            val dialog = auth.serviceAgentDialog?.takeIf { it.isShowing }
                ?: (auth.supportFragmentManager.fragments.firstNotNullOf { (it as? androidx.fragment.app.DialogFragment)?.dialog } as AlertDialog)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    private fun signIn(login: LoginDialogFragment, email: String, password: String) {
        val dialog = login.dialog!!
        dialog.findViewById<EditText>(R.id.login_email)!!.setText(email)
        dialog.findViewById<EditText>(R.id.login_password)!!.setText(password)
        dialog.findViewById<android.view.View>(R.id.login_sign_in)!!.performClick()
    }

    @Test
    fun rightPasswordSignsInAndOpensTheProfileGate() {
        val (auth, login) = openLogin()
        // the reCAPTCHA disclaimer is inflated once: its learn-more line and its text
        assertEquals(2, login.dialog!!.findViewById<android.view.ViewGroup>(R.id.login_recaptcha_disclaimer)!!.childCount)
        signIn(login, "player@example.com", "letmein")
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!
        var next: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil {
            next = next ?: shadowOf(auth).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ProfilesGateActivity::class.java.name }
            next != null || auth.serviceAgentDialog?.isShowing == true
        }
        assertTrue(userAgent.isUserLoggedIn())
        assertEquals(listOf("PRF1", "PRF2"), userAgent.userProfileState.profiles!!.map { it!!.profileGuid })
        assertEquals(ProfilesGateActivity::class.java.name, next!!.intent.component?.className)
        assertEquals(ProfilesGateActivity.REQUEST_CODE, next!!.requestCode)
    }

    @Test
    fun backFromThePrivacyPageTheWelcomeDialogGoesOnToTheLogin() {
        val controller = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(game.application).nextStartedActivity).setup()
        val auth = controller.get()
        fun welcome() = (auth.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as WelcomeDialogFragment?)?.dialog as AlertDialog?
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (welcome()?.isShowing == true) break
            auth.serviceAgentDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        welcome()!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ExternalLinkActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
        controller.pause().stop().restart().start().resume()
        assertTrue(welcome()!!.isShowing)
        welcome()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { (auth.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as LoginDialogFragment?)?.dialog?.isShowing == true }
    }

    @Test
    fun wrongPasswordShowsIncorrectPassword() {
        val (auth, login) = openLogin()
        auth.serviceAgentDialog?.dismiss()
        signIn(login, "player@example.com", "wrong")
        idleUntil { auth.serviceAgentDialog?.isShowing == true }
        val dialog = auth.serviceAgentDialog!!
        assertEquals(auth.getString(R.string.error_incorrect_password_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertFalse(NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.getAgent(UserAgent::class.java)!!.isUserLoggedIn())
        assertTrue(login.dialog!!.isShowing)
    }

    @Test
    fun unreachableBackendShowsNoNetwork() {
        val (auth, login) = openLogin()
        auth.serviceAgentDialog?.dismiss()
        backend.stop()
        signIn(login, "player@example.com", "letmein")
        idleUntil { auth.serviceAgentDialog?.isShowing == true }
        assertEquals(auth.getString(R.string.error_no_network_title), auth.serviceAgentDialog!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
    }

    @Test
    fun loginErrorOpensTheAppUpdateScreen() {
        val (auth, _) = openLogin()
        auth.viewModel.events.postValue(SdkAuthViewModel.Event.ShowError(SdkAuthViewModel.AuthFlow.LOGIN, ErrorCatalog.loginError))
        idleUntil { shadowOf(game.application).peekNextStartedActivity()?.component?.className == SdkErrorActivity::class.java.name }
    }

    @Test
    fun thePhoneCodePickerListsTheCountriesAndFiltersThem() {
        val (auth, _) = openLogin()
        val picker = CountrySelectorTakeoverDialogFragment.newInstance("GB")
        picker.show(auth.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.country_name)!!.text.toString() }
        idleUntil { rows().isNotEmpty() }
        assertEquals(listOf("United Kingdom (+44)", "United States (+1)"), rows())
        val search = picker.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.search).actionView as SearchView
        search.setQuery("united s", false)
        idleUntil { rows().size == 1 }
        assertEquals(listOf("United States (+1)"), rows())
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", auth.viewModel.selectedPhoneCode.value!!.code)
        assertFalse(picker.isAdded)
    }
}
