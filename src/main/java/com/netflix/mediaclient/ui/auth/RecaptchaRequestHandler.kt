/*
 * Obtains a reCAPTCHA token for sign-in and hands exactly one response, a token or an error
 * status, to the caller's callback. execute checks device readiness and fetches the login
 * configuration through UserAgent, then handleLoginConfig starts a main-thread timeout and
 * initializes the reCAPTCHA client. On success, onHandleReady runs the action and handleResult
 * delivers the token. Every failure or timeout goes through reportStatus. Both delivery paths
 * clear pendingCaller, so whichever result arrives first wins and later ones reach no callback.
 * The class also observes the activity lifecycle so it can cancel the timer and close the handle
 * on destroy.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadHandler
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import errors.ErrorCatalog
import app.status.StatusCodeResult

/**
 * recaptcha enterprise executor
 */
class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaManager.RecaptchaResponseCallback
) : LifecycleObserver {

    /**
     * Set only once init succeeds, so onDestroy closes a client handle only when one exists.
     */
    private var handle: RecaptchaHandle? = null
    /**
     * Is copied from caller at construction, so reassigning caller later does not change who
     * receives the response. Is nulled on the first delivery so the callback runs at most once.
     */
    private var pendingCaller: RecaptchaManager.RecaptchaResponseCallback? = caller
    /**
     * Is kept so each delivery path and onDestroy can remove the same posted timer before it
     * fires.
     */
    private var timeoutRunnable: TimeoutRunnable? = null

    /**
     * Registers for lifecycle events so onDestroy below runs when the activity is destroyed.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Is the entry point. It reports failures at once with elapsed -1, because no timing has
     * started yet.
     */
    fun execute() {
        val result = canDoRecaptcha(activity)
        Log.d(TAG, "${SdkAuthActivity.dDe("")}$result")
        // Only a negative code value stops here. Non-negative values, OK among them, go on to
        // fetch the configuration.
        if (result.value < 0) {
            reportStatus(StatusCodeResult(result), -1)
            return
        }
        // With no platform, service locator or UserAgent, the elvis branch reports an error and
        // returns from execute itself.
        val service = (
            NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.get(UserAgent::class.java)
                ?: run {
                    reportStatus(StatusCodeResult(StatusCode.USER_AGENT_UNAVAILABLE), -1)
                    return
                }
            )

        service.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                handleLoginConfig(response)
            }

            override fun onLoginConfigFail(res: Status) {
                reportStatus(res, -1)
            }
        })
    }

    /**
     * Handle login config response
     */
    fun handleLoginConfig(response: NgpLoginConfigurationQuery.Data) {
        // The configuration arrives asynchronously, so the activity may have finished meanwhile.
        // The reCAPTCHA client needs a live activity.
        if (activity.isFinishing || activity.isDestroyed) {
            reportStatus(StatusCodeResult(StatusCode.RECAPTCHA_ACTIVITY_FINISHED), -1)
            return
        }
        val key = response.getData()?.getRecaptchaConfig()?.getSiteKey()
        val ts = System.currentTimeMillis()

        val RECAPTCHA_MIN_TIME_OUT = 1000

        val RECAPTCHA_MAX_TIME_OUT = 3000

        // Clamps the configured timeout to 1000..3000 ms. For example, 5000 becomes 3000, 500
        // becomes 1000, and a missing value becomes 3000.
        val timeout = (
            response.getData()?.getRecaptchaConfig()?.getTimeout()
                ?: RECAPTCHA_MAX_TIME_OUT
            ).coerceIn(RECAPTCHA_MIN_TIME_OUT, RECAPTCHA_MAX_TIME_OUT)
        // Checked before the timer is posted, so a missing key reports one error with no timer
        // pending.
        if (key == null) {
            reportStatus(StatusCodeResult(StatusCode.RECAPTCHA_SITE_KEY_MISSING), -1)
            return
        }
        // The timer starts before init, so the timeout covers both init and execute. If it fires
        // first, it reports RECAPTCHA_TIMEOUT.
        timeoutRunnable = TimeoutRunnable(timeout)

        MainThreadHandler.handler.postDelayed(
            timeoutRunnable!!,
            timeout.toLong()
        )

        Log.d(TAG, "${SdkAuthActivity.dDe("")}$key")
        // ts is passed down so handleResult and onExecuteError can measure time from this point.
        Recaptcha.getClient(activity)
            .init(key)
            .addOnSuccessListener { handle -> onHandleReady(ts, handle) }
            .addOnFailureListener { e -> onInitError(e) }
    }

    /**
     * Report status to the pending callback
     */
    fun reportStatus(status: Status, elapsed: Int) {
        // Cancels the timer so a report made for another reason is not followed by a second,
        // timeout report.
        timeoutRunnable?.let { MainThreadHandler.handler.removeCallbacks(it) }
        // Error responses carry no token, and the status code's numeric value is sent as a string.
        val response = RecaptchaManager.RecaptchaResponse(
            token = null,
            status = status.getStatusCode().value.toString(),
            elapsedTime = elapsed,
            errorCodeForErrorReporting = status
        )
        Log.d(TAG, "${SdkAuthActivity.dDe("")}$pendingCaller $response")
        // An error event is logged on every call, even when the callback was already used and
        // nothing will be delivered.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                ErrorDetails(
                    status.getStatusCode().value.toString(),
                    status.getStatusCode().name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        // Takes the callback and clears the field before posting, so any later report or result
        // finds null and delivers nothing.
        val callback = pendingCaller
        pendingCaller = null

        // Delivery is posted to the main thread whatever thread the failure came from.
        MainThreadHandler.handler.post {
            callback?.onRecaptchaResponse(response)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "${SdkAuthActivity.dDe("")}$handle")
        timeoutRunnable?.let { MainThreadHandler.handler.removeCallbacks(it) }
        // Closes the handle obtained in onHandleReady. pendingCaller is left untouched here.
        handle?.let {
            Recaptcha.getClient(activity).close(it)
        }
    }

    /**
     * Reports the configured timeout as the elapsed time, for example 3000 when the config gave
     * none.
     */
    private fun onRequestTimeOut(timeout: Int) {
        reportStatus(StatusCodeResult(StatusCode.RECAPTCHA_TIMEOUT), timeout)
    }

    /**
     * Runnable that will be called if recaptcha enterprise api has timed out
     */
    inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            onRequestTimeOut(timeout)
        }
    }

    /**
     * Handle the result of recaptcha
     */
    fun handleResult(ts: Long, resultData: RecaptchaResultData) {
        // A result that arrives in time cancels the pending timeout report.
        timeoutRunnable?.let { MainThreadHandler.handler.removeCallbacks(it) }
        // Counts from the ts taken before client init. It is a Long narrowed to Int for the
        // response.
        val elapsed = System.currentTimeMillis() - ts

        val response = RecaptchaManager.RecaptchaResponse(
            resultData.getTokenResult(),
            null,
            elapsed.toInt(),
            ErrorCatalog.SUCCESS
        )
        Log.d(TAG, "${SdkAuthActivity.dDe("")}$pendingCaller $response")
        // If a timeout or error already took the callback, this is null and the token is dropped.
        val callback = pendingCaller
        pendingCaller = null

        MainThreadHandler.handler.post {
            callback?.onRecaptchaResponse(response)
        }
    }

    /**
     * Handle recaptcha handle success response
     */
    fun onHandleReady(ts: Long, handle: RecaptchaHandle) {
        // Stored before execute so onDestroy can close it even if execution is still pending.
        this.handle = handle
        Log.d(TAG, SdkAuthActivity.dDe(""))
        Recaptcha.getClient(activity)
            .execute(handle, RecaptchaAction(SdkAuthActivity.dDe("")))
            .addOnSuccessListener { result -> onResultReceived(ts, result) }
            .addOnFailureListener { e -> onExecuteError(ts, e) }
    }

    /**
     * Handle recaptcha execute responce
     */
    fun onResultReceived(ts: Long, result: RecaptchaResultData) {
        Log.d(TAG, SdkAuthActivity.dDe(""))
        handleResult(ts, result)
    }

    /**
     * handle recaptcha error during execution
     */
    fun onExecuteError(ts: Long, e: Exception) {
        // Elapsed time counts from before init, just as on success.
        reportStatus(StatusCodeResult(StatusCode.RECAPTCHA_EXECUTE_FAILED), (System.currentTimeMillis() - ts).toInt())
    }

    /**
     * Handle recaptcha error during initialization
     */
    fun onInitError(e: Exception) {
        // Init fails before any timing result exists, so elapsed is -1.
        reportStatus(StatusCodeResult(StatusCode.RECAPTCHA_INIT_FAILED), -1)
    }

    companion object {
        private val TAG = SdkAuthActivity.dDe("")

        /**
         * The lowest package version code that canDoRecaptcha accepts. Lower versions are reported
         * as outdated.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        val packageName = SdkAuthActivity.dDe("")

        private val logPrefix = SdkAuthActivity.dDe("")

        private val logSuffix = SdkAuthActivity.dDe("")

        /**
         * Checks in order: the activity is alive, the package is installed and recent enough, then
         * Play services is available. The first failure found is returned.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.RECAPTCHA_ACTIVITY_FINISHED
            }
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that is mapped to MISSING below.
            try {
                val info = activity.packageManager?.getPackageInfo(packageName, 0)
                if (info == null) {
                    return StatusCode.RECAPTCHA_PLAY_SERVICES_MISSING
                }
                Log.d(TAG, "$logPrefix${PackageInfoCompat.getLongVersionCode(info)}$logSuffix")
                // getLongVersionCode combines the major and minor version codes into one Long
                // before the comparison.
                if (PackageInfoCompat.getLongVersionCode(info) < MIN_RECAPTCHA_V3_VERSION) { // check for recaptcha v3 availability
                    return StatusCode.RECAPTCHA_PLAY_SERVICES_OUTDATED
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.RECAPTCHA_PLAY_SERVICES_MISSING
            }

            val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
            val status: Int = googleApiAvailability.isGooglePlayServicesAvailable(activity)
            if (status != ConnectionResult.SUCCESS) {
                // An update in progress gets its own code. Every other non-success result maps to
                // UNAVAILABLE.
                if (status == ConnectionResult.SERVICE_UPDATING) {
                    return StatusCode.RECAPTCHA_PLAY_SERVICES_UPDATING
                }
                return StatusCode.RECAPTCHA_PLAY_SERVICES_UNAVAILABLE
            } else {
                return StatusCode.OK
            }
        }
    }
}
