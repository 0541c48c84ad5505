/*
 * Base activity that watches connectivity, sends the user to external apps or store pages, turns
 * failure statuses into dialogs, and re-checks player access when the activity returns to the
 * foreground. onCreate registers a network callback whose events are debounced through the
 * main-thread handler; if the device is offline when the delay ends, the overridable
 * onNetworkChange runs. onDestroy unregisters that callback and cancels any pending check. The
 * expectingCheckAuthOnStart flag is the shared state: startActivityForUri sets it when asked to
 * reopen, onSaveInstanceState saves it, onCreate restores it, and onStart uses it to launch
 * doCheckAuth, which clears it and finishes the activity once access is granted. killApp finishes
 * the activity and then clears application data after a short delay.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.util.BaseLoginWorkflow
import com.netflix.mediaclient.util.StatusCodeUtils
import com.netflix.mediaclient.util.MainThreadHandler
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.StoreUtils
import com.netflix.mediaclient.util.StringConstants
import com.netflix.nfgsdk.R
import errors.ErrorCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playeraccess.IAccessApi
import playeraccess.PlayerAccessCheckerImpl
import playeraccess.PlayerAccessStatus

/**
 * Common functionality for common activity
 *
 * @constructor initializes SdkBaseActivity
 */
abstract class SdkBaseActivity : NetflixActivity() {

    /**
     * Used only for its viewModelScope, so access checks started by doCheckAuth follow the
     * ViewModel's lifetime, which lasts across configuration changes, rather than a single
     * activity instance.
     */
    private lateinit var visibilityCounterViewModel: VisibilityCounterViewModel
    /**
     * Lateinit: onCreate creates and registers it, and onDestroy unregisters it, so onDestroy
     * depends on onCreate having run first.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    /**
     * When true, the next onStart runs doCheckAuth; it stays true until a check returns
     * PLAYER_ACCESS_OK.
     */
    private var expectingCheckAuthOnStart = false
    /**
     * A single shared instance lets removeCallbacks in handleNetworkChanged and onDestroy match
     * and cancel an earlier post of it.
     */
    private val networkChangeRunnable = Runnable { notifyIfNetworkUnavailable(this) }

    /**
     * Debounces network events: if onLost and onAvailable fire 300 ms apart, the first post is
     * removed, and one check runs 1 000 ms after the second event.
     */
    private fun handleNetworkChanged() {
        val handler = MainThreadHandler.handler
        // Use a runnable so multiple noise events only result in a single execution
        handler.removeCallbacks(networkChangeRunnable)
        handler.postDelayed(networkChangeRunnable, 1_000L)
    }

    /**
     * Called when the network changes
     */
    open fun onNetworkChange() {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance for this activity's store across recreation,
        // so a coroutine already launched keeps running.
        visibilityCounterViewModel = ViewModelProvider(this).get(
            VisibilityCounterViewModel::class.java,
        )
        // Both events go to the same debounced check; the runnable queries current connectivity
        // itself, so which event fired does not matter.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChanged()
            }

            override fun onLost(network: Network) {
                handleNetworkChanged()
            }
        }

        // Only networks with internet capability on Wi-Fi or cellular transport produce callbacks.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build();

        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        // If getSystemService returns null, the safe call skips registration, and onDestroy uses
        // the same null check.
        connectivityManager?.registerNetworkCallback(request, networkCallback);

        // True if either the saved state or the launching intent holds true under the key; a
        // missing bundle or key counts as false.
        expectingCheckAuthOnStart =
            (savedInstanceState?.getBoolean(AccessibilityUtils.YC("")) ?: false) ||
                    (intent.extras?.getBoolean(AccessibilityUtils.YC("")) ?: false)
    }

    /**
     * Opens the installed app if present, otherwise falls back to [startActivityForUri]
     *
     * @param reason: passed on when the app has to be killed
     */
    fun openFindMoreNetflixGames(reason: String) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
            // block is the "not installed" path; it falls back to a URI with reopenAfter false and
            // returns.
            packageManager.getPackageInfo(AccessibilityUtils.YC(""), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            startActivityForUri(
                AccessibilityUtils.YC(""),
                reason,
                false,
            )
            return
        }
        // App is installed
        val intent = Intent(
            AccessibilityUtils.YC(""),
        ).apply {
            data = Uri.parse(AccessibilityUtils.YC(""))
        }
        startActivity(intent)
    }

    /**
     * start activity for uris
     *
     * @param  uri: appended to the address of the opened resource
     * @param reason: passed to [killApp] when nothing can be opened
     */
    fun startActivityForUri(uri: String, reason: String, reopenAfter: Boolean) {
        // Up to three intents are tried in order, and the first that
        // BaseLoginWorkflow.resolveIntent resolves is kept: on alternate-store devices a data-only
        // intent, then an intent with an action, then a data-only fallback.
        val target = if (StoreUtils.isAlternateStoreDevice()) {
            Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
            val intent = Intent()
            intent.data = Uri.parse(AccessibilityUtils.YC("") + uri)
            // The let yields the intent itself, not the resolver's result, so target is either
            // this intent or null.
            BaseLoginWorkflow.resolveIntent(this, intent)?.let {
                Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
                intent
            }
        } else null

        // Evaluated only when target is null, for example on devices that are not alternate-store
        // devices or when the first intent did not resolve.
        val resolvedIntent = target ?: Intent(AccessibilityUtils.YC(""))
            .apply { data = Uri.parse(AccessibilityUtils.YC("") + uri) }
                .let { intent ->
                    BaseLoginWorkflow.resolveIntent(this, intent)?.let {
                        Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
                        intent
                    } ?: run {
                        Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
                        // The fallback carries only data, no action; if it also fails to resolve,
                        // resolvedIntent ends up null.
                        Intent().apply { data = Uri.parse(AccessibilityUtils.YC("") + uri) }
                            .let { fallback ->
                                BaseLoginWorkflow.resolveIntent(this, fallback)?.let {
                                    Log.debug(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
                                    fallback
                                }
                            }
                    }
                }

        if (resolvedIntent != null) {
            resolvedIntent.let {
                // Starting with FLAG_ACTIVITY_NEW_TASK puts the target in its own task, separate
                // from this activity's task.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(resolvedIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.info(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
                } finally {
                    // Inside finally, so the flag is set even when startActivity throws
                    // ActivityNotFoundException, and the next onStart still re-checks access.
                    if (reopenAfter) {
                        expectingCheckAuthOnStart = true
                    }
                }
            }
        } else {
            // Nothing to open if this occurs...exiting.
            Log.info(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
            // With no resolvable intent there is no screen to send the user to, so the activity
            // finishes and app data is cleared.
            killApp(reason)
        }
    }

    /**
     * handle errors, exceptions, failures, etc...
     *
     * @param  res: Status codes
     */
    fun handleErrors(res: Status) {
        // Title is assigned exactly once in every branch of the second when; description stays
        // mutable because a server message may replace it later.
        val title: String
        var description: String
        var posBtnTxt = getString(R.string.label_ok)
        var posBtnAction: Runnable? = null
        var negBtnTxt: String? = null
        // The numeric status code as text, appended to every description through
        // R.string.error_code.
        val errorCode = res.statusCode.toString()
        val sepStr = StringConstants.SEPARATOR

        // Some errors are handled silently and show no dialog
        when (res) {
            // A when with subject compares by equality, so these two statuses return before any
            // dialog text is built.
            ErrorCatalog.USER_CANCELED -> {
                return
            }
            ErrorCatalog.DUPLICATE_REQUEST -> {
                return
            }
            else -> {}
        }

        // Every branch sets title and description; only some also replace the positive button text
        // or add an action or a negative button.
        when (res) {
            ErrorCatalog.INCORRECT_PASSWORD -> {
                title = getString(R.string.error_incorrect_password_title)
                description = getString(R.string.error_incorrect_password_message) +
                        sepStr + getString(R.string.error_code, errorCode)
                posBtnTxt = getString(R.string.error_cta_reset_password)
                // Wrapped in a Runnable so the help page opens only if the user taps the positive
                // button.
                posBtnAction = Runnable { openLoginHelp(this) }
                negBtnTxt = getString(R.string.error_cta_retry)
            }

            ErrorCatalog.LOGIN_THROTTLED -> {
                title = getString(R.string.error_login_throttling_title)
                description = getString(R.string.error_login_throttling_message) +
                        sepStr +
                        getString(R.string.error_code, errorCode)
            }

            ErrorCatalog.NOT_ELIGIBLE_GAMES -> {
                title = getString(R.string.error_not_eligible_games_title)
                description = getString(R.string.error_not_eligible_games_message) + sepStr +
                        getString(R.string.error_code, errorCode)
            }

            ErrorCatalog.GAME_UPDATE_REQUIRED -> {
                title = getString(R.string.error_game_update_title)
                description = getString(R.string.error_game_update_message) +
                        sepStr + getString(R.string.error_code, errorCode)
                posBtnTxt = getString(R.string.error_game_update_cta)
                // Opens this app's store page with reopenAfter true, so after the user returns,
                // onStart runs doCheckAuth.
                posBtnAction = Runnable { goPlayStoreAndCheckAuth(AccessibilityUtils.YC("")) }
            }

            ErrorCatalog.PASSWORD_REQUIRED -> {
                title = getString(R.string.label_password_required)
                description = getString(R.string.description_password_required) +
                        sepStr + getString(R.string.error_code, errorCode)
                posBtnTxt = getString(R.string.error_cta_create_password)
                posBtnAction = Runnable { openLoginHelpIntent(this) }
                negBtnTxt = getString(R.string.error_cta_try_again)
            }

            else -> {
                // A status code that StatusCodeUtils treats as a network error gets the no-network
                // text; any other unlisted status gets the generic login-failure text.
                if (StatusCodeUtils.isNetworkError(res.statusCode)) {
                    title = getString(R.string.error_no_network_title)
                    description = getString(R.string.error_no_network_message) +
                            sepStr + getString(R.string.error_code, errorCode)
                } else {
                    title = getString(R.string.error_login_failure_unknown_title)
                    description = getString(R.string.error_login_failure_unknown_message) + sepStr +
                            getString(R.string.error_code, errorCode)
                }
            }
        }

        // override as needed
        if (res.shouldDisplayMessage()) {
            // A non-blank message from the status replaces the default description
            val serverMessage = res.message
            // A null or blank message keeps the default description; otherwise the message
            // replaces it and the error-code suffix is added again.
            if (!serverMessage.isNullOrBlank()) {
                description = serverMessage + sepStr + getString(R.string.error_code, errorCode)
            }
        }

        displayServiceAgentDialog(
            title,
            description,
            posBtnTxt,
            posBtnAction,
            negBtnTxt,
            null,
            false,
        )
    }

    /**
     * callback on activity start
     */
    public override fun onStart() {
        super.onStart()
        if (expectingCheckAuthOnStart) {
            // Runs on every start while the flag is set, so an access check that fails is repeated
            // the next time the activity becomes visible.
            doCheckAuth()
        }
    }

    /**
     * Checks player access and finishes the activity once access is granted
     */
    fun doCheckAuth() {
        val gamesApi = NetflixGames.getInstance().accessApi
        // The access API must be an IAccessApi and its checker a PlayerAccessCheckerImpl;
        // otherwise the casts throw ClassCastException, here on the caller's thread and at the
        // second cast inside the coroutine.
        val accessApi = gamesApi as IAccessApi
        val coroutineScope = visibilityCounterViewModel.viewModelScope
        // checkAccess runs on the IO dispatcher; any status other than PLAYER_ACCESS_OK leaves the
        // flag set and the activity open.
        coroutineScope.launch(Dispatchers.IO) {
            val checker = accessApi.checker as PlayerAccessCheckerImpl
            val result = checker.checkAccess(AccessibilityUtils.YC(""))
            if (result.status == PlayerAccessStatus.PLAYER_ACCESS_OK) {
                // Switches to the main thread before changing the flag and calling finish, since
                // both touch activity state.
                withContext(Dispatchers.Main) {
                    // to prevent multiple calls upon onStart
                    expectingCheckAuthOnStart = false
                    finish()
                }
            }
        }
    }

    /**
     * opens the login help web page
     */
    private fun openLoginHelpIntent(activity: SdkBaseActivity) {
        val link = LoginDialogFragment.LOGIN_HELP_URL
        val intent = Intent(
            AccessibilityUtils.YC(""),
            link,
        )
        // The intent starts only if some activity can handle it; otherwise the tap does nothing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * checks if the user expects a check auth on start
     *
     * @return true/false: expectingCheckAuthOnStart
     */
    fun isExpectingCheckAuthOnStart() = expectingCheckAuthOnStart


    /**
     * Opens the store page of this app and checks auth again on the next start
     */
    fun goPlayStoreAndCheckAuth(reason: String) {
        // This app's own package name becomes the URI suffix in startActivityForUri.
        startActivityForUri(packageName, reason, true)
    }

    /**
     * Finishes the activity and clears the app data shortly after
     */
    fun killApp(reason: String) {
        val logMessage = AccessibilityUtils.YC("") + reason
        Log.info(
            AccessibilityUtils.YC(""),
            logMessage,
        )
        // The activity finishes first, and the data clearing is posted 200 ms later on the main
        // handler, so it runs after killApp returns.
        finish()
        MainThreadHandler.handler.postDelayed(
            {
                clearApplicationCache(this)
            },
            200,
        )
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the flag so a recreated activity gets it back in onCreate and still re-checks
        // access on start.
        outState.putBoolean(AccessibilityUtils.YC(""), expectingCheckAuthOnStart)
    }

    public override fun onDestroy() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        // Removing the pending runnable keeps a debounced check from calling onNetworkChange after
        // the activity is destroyed.
        MainThreadHandler.handler.removeCallbacks(networkChangeRunnable)
        super.onDestroy()
    }

    companion object {
        const val PARAM_DO_CHECK_AUTH_ON_START = ""
        const val TAG = ""

        /**
         * clear the app related data
         */
        private fun clearApplicationCache(activity: SdkBaseActivity) {
            Log.info(AccessibilityUtils.YC(""), AccessibilityUtils.YC(""))
            // Passes the application object, not the activity, to
            // BaseLoginWorkflow.clearApplicationData.
            BaseLoginWorkflow.clearApplicationData(activity.application)
        }

        /**
         * notify when network is unavailable
         */
        private fun notifyIfNetworkUnavailable(activity: SdkBaseActivity) {
            // onNetworkChange runs only when the device is offline; getting connectivity back
            // triggers nothing here.
            if (!NetworkUtils.isConnected(activity)) {
                activity.onNetworkChange()
            }
        }

        /**
         * open login help
         */
        private fun openLoginHelp(activity: SdkBaseActivity) {
            val link = LoginDialogFragment.LOGIN_HELP_URL
            val intent = Intent(
                AccessibilityUtils.YC(""),
                link,
            )
            // Same resolve-then-start guard as openLoginHelpIntent; this companion version is the
            // positive action for an incorrect password.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }
}
