/*
 * Forwards the status of a profile refresh to the view model's refresh handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

private fun MenuSettingsViewModel.refreshProfilesListAsync(status: Status) {
    handleRefreshProfilesResponse(status)
}
