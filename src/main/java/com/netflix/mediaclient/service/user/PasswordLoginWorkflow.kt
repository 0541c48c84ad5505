package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import drm.EventSink
import x5.GraphQLRepository2
import app.gamesession.PasswordLoginRequest

class PasswordLoginWorkflow(
    handler: Handler,
    host: ServiceHost,
    eventListener: EventSink
) : BaseLoginWorkflow(handler, host, eventListener) {

    fun login(loginParams: LoginParams?, listener: LoginListener?, retry: Boolean) {
        val previousGuid = host.profileStore().selection.guid
        if(previousGuid != null){
            val warnMsg = SsoStoreManager.decode("") + previousGuid
            Log.warn(SsoStoreManager.decode(""), warnMsg)
        }
        host.profileStore().selection.setGuid(SsoStoreManager.decode(""))
        val callback = PasswordLoginCallback(this, listener, retry, loginParams)
        val loginRequest = PasswordLoginRequest(host.getGraphQLRepository() as GraphQLRepository2, loginParams, callback)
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
            listener!!.onPasswordLoginComplete(result)
        }
    }
}
