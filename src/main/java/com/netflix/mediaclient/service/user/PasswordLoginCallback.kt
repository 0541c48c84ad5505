/*
 * Handles the result of one password login request for a PasswordLoginWorkflow. A succeeded status
 * with a non-null account is passed to resolveAccount, and a non-negative resolution code counts
 * as success. On success it logs, records a SignInSucceeded event, sets the autoLoginPrefKey flag
 * to true and reports ErrorCatalog.ok to the listener. Every other outcome ends in
 * PasswordLoginWorkflow.notifyLoginFailure, except a failed request with retryWithParams set,
 * which starts one more login instead.
 */
package com.netflix.mediaclient.service.user

import account.AccountData
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.PreferenceStore
import errors.ErrorCatalog
import app.gamesession.PasswordLoginListener

/**
 * listener is nullable, but every outcome except the retry branch dereferences it with !!, so it
 * must be non-null whenever a result is reported.
 */
class PasswordLoginCallback(
    private val loginManager: PasswordLoginWorkflow,
    private val listener: LoginListener?,
    private val retryWithParams: Boolean,
    private val loginParams: LoginParams?
) : PasswordLoginListener {

    override fun onLoginResult(account: AccountData?, result: Status) {
        // A succeeded status with a null account is handled exactly like a failed request,
        // including the retry.
        if(result.isSucceeded() && account != null){
            val resolution = loginManager.resolveAccount(account)
            // Only the sign of the code decides the outcome: 0 counts as success and -1 as
            // failure, in which case the resolution's own status, not the request status, is
            // reported.
            if(resolution.result.code >= 0){
                Log.debug(logTag, loginManager.tag + loginSuccessSuffix)
                Log.debug(logTag, loginManager.tag + loginSuccessMessage)
                Logger.logEvent(SignInSucceeded(AuthType.password))
                PreferenceStore.putBoolean(loginManager.host.context, autoLoginPrefKey, true)
                listener!!.onPasswordLoginComplete(ErrorCatalog.ok)
            }else{
                Log.error(logTag, loginManager.tag + loginFailedMessage)
                PasswordLoginWorkflow.notifyLoginFailure(loginManager, listener, resolution.result.status)
            }

        }else{
            if(retryWithParams){
                Log.debug(logTag, retryLoginMessage)
                // Passing false means the callback created for this second attempt will not retry
                // again, so a failed login is retried at most once, with the same params and
                // listener.
                loginManager.login(loginParams, listener, false)
            }else{
                val failureMessage = statusFailurePrefix + result.getStatusCode()
                Log.error(logTag, failureMessage)
                PasswordLoginWorkflow.notifyLoginFailure(loginManager, listener, result)
            }
        }
    }

    companion object {
        private lateinit var logTag: String

        private lateinit var loginSuccessSuffix: String

        private lateinit var loginFailedMessage: String

        private lateinit var retryLoginMessage: String

        private lateinit var statusFailurePrefix: String

        private lateinit var loginSuccessMessage: String

        private lateinit var autoLoginPrefKey: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            loginSuccessSuffix =
                SsoStoreManager.decode("")
            loginSuccessMessage =
                SsoStoreManager.decode("")
            loginFailedMessage =
                SsoStoreManager.decode("")
            logTag =
                SsoStoreManager.decode("")
            retryLoginMessage =
                SsoStoreManager.decode("")
            statusFailurePrefix =
                SsoStoreManager.decode("")
            autoLoginPrefKey =
                SsoStoreManager.decode("")
        }
    }
}
