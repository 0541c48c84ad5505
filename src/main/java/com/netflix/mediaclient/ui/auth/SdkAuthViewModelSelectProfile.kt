/*
 * Passes a select-profile result's status and chosen profile to the view model's profile-selection
 * handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.SelectProfileResult

internal suspend fun SdkAuthViewModel.applySelectProfileResult(
    result: SelectProfileResult,
) {
    handleProfileSelectionResponse(result.status, result.profile)
}
