/*
 * Forwards a refresh-profiles status unchanged to the view model's refresh response handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

internal suspend fun SdkAuthViewModel.applyRefreshProfilesStatus(
    status: Status,
) {
    handleRefreshProfilesResponse(status)
}
