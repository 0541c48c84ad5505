/*
 * Starts a password login through the host's GraphQL repository and reports failed logins. login
 * logs a warning when a selection GUID is already set and replaces it. It then executes a
 * PasswordLoginRequest whose result goes to a new PasswordLoginCallback that carries the same
 * params, listener and retry flag. notifyLoginFailure is shared by the callback's failure
 * branches: it logs, records a SignedInFailedWithErrors event built from the status code, and
 * hands the status to the listener.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import drm.MslAgent
import x5.ApolloGraphQLRepository
import app.gamesession.PasswordLoginRequest

class PasswordLoginWorkflow(
    handler: Handler,
    host: ServiceHost,
    mslAgent: MslAgent
) : BaseLoginWorkflow(handler, host, mslAgent) {

    fun login(loginParams: LoginParams?, listener: LoginListener?, retry: Boolean) {
        val previousGuid = host.profileStore().selection.guid
        if(previousGuid != null){
            val warnMsg = SsoStoreManager.decode("") + previousGuid
            Log.warn(SsoStoreManager.decode(""), warnMsg)
        }
        // The selection is replaced before the request executes, so it has already changed while
        // the login is in flight and stays changed if the login fails.
        host.profileStore().selection.setGuid(SsoStoreManager.decode(""))
        val callback = PasswordLoginCallback(this, listener, retry, loginParams)
        val loginRequest = PasswordLoginRequest(host.getGraphQLRepository() as ApolloGraphQLRepository, loginParams, callback)
        loginRequest.execute()
    }

    companion object {
        @JvmStatic
        fun notifyLoginFailure(
            loginManager: PasswordLoginWorkflow,
            listener: LoginListener?,
            result: Status
        ) {
            Log.debug(
                SsoStoreManager.decode(""),
                loginManager.tag + SsoStoreManager.decode("") + result
            )
            // The event carries the status code's enum name and its numeric value as a string,
            // both taken from result.
            Logger.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(
                        result.getStatusCode().name,
                        result.getStatusCode().value.toString(),
                        true,
                        null,
                        null
                    ), AuthType.password
                )
            )
            // This runs after the event has been logged, so with a null listener the failure is
            // still recorded before !! throws.
            listener!!.onPasswordLoginComplete(result)
        }
    }
}
