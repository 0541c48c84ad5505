/*
 * Runs the SDK sign-in screen: the companion starters launch it with a session key and,
 * optionally, a profile gate reason, and onCreate builds SdkAuthViewModel, calls checkAuthStatus
 * and observes navigateTo. Each event from the view model is routed by handleViewModelEvent to a
 * flow (welcome dialog after a device check, login dialog, profile gate activity, privacy link),
 * to a retried login with error handling, or to finish. Auth flows first pass through
 * runAfterServiceAgentCheck, which can hold them behind a one-time dialog. The profileGateShowing
 * flag is shared by onCreate, onNewIntent, showProfileGate, onActivityResult and
 * onSaveInstanceState so that only one profile gate is started at a time.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.BaseLoginWorkflow
import com.netflix.mediaclient.util.ServiceAgentStatus
import com.netflix.nfgsdk.R
import app.services.PlatformContextHolder
import events.ViewLoggingContext
import viewlogging.logView
import viewlogging.logViewOnDismiss
import eventdata.ViewLoggingDataContext
import errors.ErrorCatalog
import kotlinx.coroutines.launch

class SdkAuthActivity : SdkBaseActivity() {

    lateinit var viewModel: SdkAuthViewModel

    /**
     * Set by showProfileGate and cleared when ProfilesGateActivity returns; it is saved and
     * restored with instance state, so an activity recreated while the gate is open will not start
     * a second one.
     */
    @JvmField
    var profileGateShowing = false

    companion object {
        const val TAG = ""

        const val SAVED_STATE_PROFILE_GATE_SHOWING = ""

        init {
            // Runs once when the companion is first loaded, so the private lateinit keys are
            // assigned before any starter or log call reads them; reading them earlier would throw
            // UninitializedPropertyAccessException.
            initStrings(false)
        }

        /**
         * With again true it recurses once with false and then assigns all four fields a second
         * time; with false they are assigned once.
         */
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            def_tag = decryptString("")
            def_netflixActivitySessionKey = decryptString("")
            def_context = decryptString("")
            profile_gate_reason_key = decryptString("")
        }



        /**
         * Depends on def_tag, which is only set by initStrings.
         */
        private fun log(msg: String) {
            Log.debug(def_tag, msg)
        }


        fun startSdkAuthActivity(
            context: Context,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)

            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)

            // NEW_TASK lets a non-activity Context start the activity, and CLEAR_TOP removes any
            // activities above an existing instance in the task.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(
            context: Context,
            profileGateReason: ProfileGateReason,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)

            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // The reason travels as its enum name, so the reading side has to map it back with
            // ProfileGateReason.valueOf, which throws IllegalArgumentException for a name outside
            // the enum.
            intent.putExtra(profile_gate_reason_key, profileGateReason.name)

            context.startActivity(intent)
        }

        private lateinit var def_tag: String
        private lateinit var def_netflixActivitySessionKey: String
        private lateinit var def_context: String
        private lateinit var profile_gate_reason_key: String;


        /**
         * Shared by every decryptString call and built on the first one; inputs longer than its
         * 32767 entries index past its end and throw ArrayIndexOutOfBoundsException.
         */
        @JvmField
        var decryptTable: CharArray? = null

        // The decoder below, under the names that other files call it by
        fun dDe(s: String): String = decryptString(s)

        fun decodeString(s: String): String = decryptString(s)

        // Decodes an obfuscated string literal with a lazily built key table
        @JvmStatic
        fun decryptString(s: String): String {
            var i = 3
            if (decryptTable == null) {
                val table = CharArray(32767)
                decryptTable = table
                val len = table.size
                for (index in 0 until len) {
                    // Each entry depends on the previous one and is reduced mod 63, so all entries
                    // fall in 0..62; starting from i = 3, index 0 gives (3 + 3 + 71) % 63 = 14 and
                    // index 1 gives (14 + 15 + 71) % 63 = 37.
                    i = (i + (index xor i) + 71) % 63
                    decryptTable!![index] = i.toChar()
                }
            }
            val decoded: CharArray = CharArray(s.length)
            val charArray: CharArray = s.toCharArray()
            for (index in s.indices) {
                // decoded starts as all zero chars, so each output char is the input code XORed
                // with the table entry at the same position; applying the function to its own
                // output returns the input, and an empty input returns an empty string.
                decoded[index] = decoded[index] + (charArray[index].code xor decryptTable!![index].code)
            }
            return String(decoded)
        }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return activityName
    }

    @JvmField
    val activityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    override fun getUiScreen(): AppView {
        return AppView.nmLanding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null on a first launch, which leaves the flag false.
        profileGateShowing = savedInstanceState
            ?.getBoolean(decryptString(""))
            ?: false

        log("${decryptString("")}$profileGateShowing")

        // This runs before the view model exists, and showProfileGate checks the restored flag, so
        // after a recreation with the gate still open the same intent extra does not start it
        // again.
        intent
            .getStringExtra(decryptString(""))
            ?.let {
                showProfileGate(ProfileGateReason.valueOf(it))
            }

        // The factory receives this activity; checkAuthStatus starts the check whose results
        // arrive through navigateTo.
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory(this)).get(SdkAuthViewModel::class.java)
        viewModel.checkAuthStatus()

        viewModel.navigateTo.observe(this) { event ->
            handleViewModelEvent(event)
        }

        // The activity is not closed by a touch outside its window.
        setFinishOnTouchOutside(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Handles a new intent delivered to an existing instance in the same way as onCreate,
        // behind the same duplicate guard.
        intent.getStringExtra(decryptString(""))?.let {
            showProfileGate(ProfileGateReason.valueOf(it))
        }
    }

    // Shows the service agent dialog once when its requirements are not met, then runs the block
    fun runAfterServiceAgentCheck(block: () -> Unit) {
        val serviceAgentStatus: ServiceAgentStatus = ServiceAgentStatus.current(this)
        // Proceeds immediately if the check is not required or was already acknowledged.
        if (!serviceAgentStatus.required || serviceAgentStatus.checked) {
            block.invoke()
            return
        }
        var isRequirementsMet =
            serviceAgentStatus.isInstalled && serviceAgentStatus.isRecentEnough && serviceAgentStatus.isAvailable
        // Since required is already known to be true here, this reduces to proceeding whenever the
        // device is installed, recent enough and available.
        if (!(serviceAgentStatus.required && !isRequirementsMet)
        ) {
            block.invoke()
            return
        }
        val msg: MutableList<String> = ArrayList()


        msg.add(decryptString(""))
        // With a single message the join yields that message unchanged.
        val build = (msg.joinToString("\n") + "")
        val string: String = getString(R.string.label_ok)
        // The block is not run now; it runs only after the user presses OK, which first marks the
        // status checked.
        displayServiceAgentDialog(
            decryptString(""),
            build,
            string,
            Runnable { markServiceAgentCheckedAndRun(serviceAgentStatus, block) },
            false
        )
    }

    private fun markServiceAgentCheckedAndRun(
        serviceAgentStatus: ServiceAgentStatus,
        block: () -> Unit
    ) {
        // Marking checked means a later call that sees this status skips the dialog.
        serviceAgentStatus.checked = true

        block.invoke()
    }

    /**
     * Every branch runs inside runAfterServiceAgentCheck, so a pending service agent dialog delays
     * all flows; unlisted flows are only logged.
     */
    fun handleAuthFlow(authFlow: SdkAuthViewModel.AuthFlow) {
        log("${decryptString("")}$authFlow")

        runAfterServiceAgentCheck {
            when (authFlow) {
                SdkAuthViewModel.AuthFlow.WELCOME -> checkDeviceRequirements()
                SdkAuthViewModel.AuthFlow.LOGIN -> showLoginDialog()
                SdkAuthViewModel.AuthFlow.PROFILES_GATE -> {
                    showProfileGate(ProfileGateReason.checkAccessProfileReselectionRequired)
                }
                SdkAuthViewModel.AuthFlow.PRIVACY -> {
                    log(decryptString(""))
                    val appView = AppView.privacyPolicy
                    // Each privacy link launch gets a freshly generated session key.
                    val generateSessionKey =
                        NetflixActivitySessionKeyGenerator.generate(decryptString(""))
                    ExternalLinkActivity.startActivity(
                        this,
                        decryptString(""),
                        null,
                        appView,
                        generateSessionKey
                    )
                }
                else -> Log.debug(
                    decryptString(""),
                    "${decryptString("")}${authFlow.name}${decryptString("")}"
                )
            }
        }
    }

    fun checkDeviceRequirements() {
        // The welcome dialog is shown directly only when the device type differs from the computed
        // value and totalMemory is at least 1572864000; otherwise a requirements dialog is shown
        // first, and its OK still leads to the welcome dialog.
        if (decryptString("") != BaseLoginWorkflow.deviceType && BaseLoginWorkflow.totalMemory >= 1572864000L) {
            showWelcomeDialog()
        } else {
            displayServiceAgentDialog(
                getString(R.string.ngp_device_requirements_not_met_title),
                getString(R.string.npg_device_requirements_not_met_message),
                getString(R.string.label_ok),
                Runnable {
                    proceedToWelcome()
                },
                true
            )
        }
    }

    private fun proceedToWelcome() {
        showWelcomeDialog()
    }

    /**
     * Dismisses any welcome dialog first, then resets an existing login fragment instead of adding
     * a second one with the same tag.
     */
    fun showLoginDialog() {
        val welcomeFragment =
            supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
        if (welcomeFragment is WelcomeDialogFragment) {
            welcomeFragment.dismiss()
        }
        val fragment = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        if (fragment != null) {
            (fragment as? LoginDialogFragment)?.reset()
        } else {
            val loginDialogFragment = LoginDialogFragment()
            loginDialogFragment.isCancelable = false
            // The view is logged only when the current logging context has a non-null payload.
            val loggingContext = ViewLoggingContext.current()
            (loggingContext as ViewLoggingDataContext?)?.payload?.let {
                it.logView(this, AppView.login)
            }
            loginDialogFragment.show(supportFragmentManager, LoginDialogFragment.TAG)
            loginDialogFragment.dialog?.setOnDismissListener {
                onLoginDismissed(
                    it
                )
            }
        }
    }

    fun showProfileGate(profileGateReason: ProfileGateReason) {
        // Guards against starting a second ProfilesGateActivity while one is pending a result.
        if (profileGateShowing) {
            log(decryptString(""))
            return
        }
        log(decryptString(""))
        profileGateShowing = true

        val generateSessionKey =
            NetflixActivitySessionKeyGenerator.generate(decryptString(""))

        ProfilesGateActivity.startProfilesGatesActivityForResult(
            this,
            profileGateReason,
            generateSessionKey
        )
    }

    fun showWelcomeDialog() {
        // Looked up by tag so repeated WELCOME events show at most one dialog.
        if (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) == null) {
            val welcomeDialogFragment = WelcomeDialogFragment()
            welcomeDialogFragment.isCancelable = false
            welcomeDialogFragment.show(supportFragmentManager, WelcomeDialogFragment.TAG)
            welcomeDialogFragment.dialog?.setOnDismissListener {
                onWelcomeDismissed(it)
            }
        }
    }

    /**
     * Logs before delegating, so every finish path is recorded.
     */
    override fun finish() {
        log(decryptString(""))

        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ProfilesGateActivity.REQUEST_CODE) {
            // Cleared for any result so a later request can open the gate again; only RESULT_OK
            // ends this activity, and other results leave the auth screen open.
            profileGateShowing = false
            if (resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        log(decryptString(""))

        super.onDestroy()
    }

    override fun onPause() {
        log(decryptString(""))

        super.onPause()
    }

    override fun onResume() {
        log(decryptString(""))

        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Pairs with the read in onCreate so the duplicate guard survives recreation.
        outState.putBoolean(decryptString(""), profileGateShowing)
    }

    /**
     * NavigateTo goes to handleAuthFlow; ShowError for LOGIN either starts the app update flow or
     * shows the login dialog again; ShowError for any other destination finishes, as does
     * FinishWithSuccess.
     */
    private fun handleViewModelEvent(event: SdkAuthViewModel.Event) {
        log("${decryptString("")}$event")
        when (event) {
            is SdkAuthViewModel.Event.NavigateTo -> handleAuthFlow(event.destination)
            is SdkAuthViewModel.Event.ShowError -> {
                log("${decryptString("")}${event.destination}${decryptString("")}${event.status}")

                when (event.destination) {
                    SdkAuthViewModel.AuthFlow.LOGIN -> {
                        if (event.status == ErrorCatalog.loginError) {
                            Log.debug(
                                decryptString(""),
                                decryptString("")
                            )
                            // Launched in lifecycleScope so the call is cancelled if the activity
                            // is destroyed; it is skipped when there is no platform context or
                            // sdkUiApi.
                            this@SdkAuthActivity.lifecycleScope.launch {
                                PlatformContextHolder.platformContext

                                    ?.sdkUiApi

                                    ?.completeOnAppUpdateRequiredFlow()
                            }
                            // Returns without showing the login dialog, so this status does not
                            // reach handleErrors.
                            return
                        }

                        // Shows the login dialog again, reusing and resetting the existing one if
                        // it is present, before the error status is handled.
                        showLoginDialog()

                        handleErrors(event.status)
                    }
                    else -> finish()
                }
            }
            SdkAuthViewModel.Event.FinishWithSuccess -> {
                log(decryptString(""))

                finish()
            }
        }
    }

    /**
     * Logs the dismissal of the landing view; the dialog argument is not used.
     */
    private fun onWelcomeDismissed(welcomeDialogDismissed: DialogInterface) {
        val loggingContext: ViewLoggingContext? = ViewLoggingContext.current()
        (loggingContext as ViewLoggingDataContext?)?.payload?.let { viewLoggingData ->
            viewLoggingData.logViewOnDismiss(this, AppView.nmLanding)
        }
    }

    /**
     * Logs the dismissal of the login view in the same way as onWelcomeDismissed.
     */
    private fun onLoginDismissed(loginDialogDismissed: DialogInterface) {
        val loggingContext: ViewLoggingContext? = ViewLoggingContext.current()
        (loggingContext as ViewLoggingDataContext?)?.payload?.let { viewLoggingData ->
            viewLoggingData.logViewOnDismiss(this, AppView.login)
        }
    }
}
