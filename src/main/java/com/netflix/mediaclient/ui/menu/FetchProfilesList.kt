/*
 * Splits a profiles result into its status, profile list and current profile for the view model's
 * handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.api.ProfilesResult

private fun MenuSettingsViewModel.fetchProfilesList(result: ProfilesResult) {
    handleProfilesListResponse(result.status, result.profileList, result.currentProfile)
}
