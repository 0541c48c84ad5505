package com.netflix.mediaclient.ui.menu

import auth.autologin.AutoLoginResult
import loginstatus.AutoLoginStatus

private fun fetchAutoLoginTokenAndOpenUrlInApp(result: AutoLoginResult, onSuccess: (String) -> Unit, onFailure: () -> Unit) {
    result.token.let { token ->
        if (result.status == AutoLoginStatus.Ok && token != null && token.isNotBlank()) {
            onSuccess(token)
        } else {
            onFailure()
        }
    }
}
