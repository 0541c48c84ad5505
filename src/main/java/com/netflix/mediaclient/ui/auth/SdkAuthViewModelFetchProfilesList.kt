/*
 * Splits a profiles result into its status and profile list for the view model's profiles-list
 * handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.ProfilesResult

internal suspend fun SdkAuthViewModel.applyProfilesResult(
    result: ProfilesResult,
) {
    handleProfilesListResponse(
        result.status,
        result.profileList,
    )
}
