/*
 * Passes the token to onSuccess only when the status is Ok and the token is non-null and
 * non-blank; any other result calls onFailure.
 */
package com.netflix.mediaclient.ui.menu

import auth.autologin.AutoLoginResult
import loginstatus.AutoLoginStatus

internal fun openAutoLoginUrlInApp(result: AutoLoginResult, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
    result.token.let { token ->
        if (result.status == AutoLoginStatus.Ok && token != null && token.isNotBlank()) {
            onSuccess(token)
        } else {
            onFailure()
        }
    }
}
