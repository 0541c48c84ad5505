/*
 * Forwards a login status unchanged to the view model's login response handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

internal suspend fun SdkAuthViewModel.applyLoginStatus(
    status: Status,
) {
    handleLoginResponse(status)
}
