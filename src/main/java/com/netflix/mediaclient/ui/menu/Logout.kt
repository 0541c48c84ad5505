/*
 * Passes a logout result's status and message to the view model's logout handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.api.LogoutResult

private fun MenuSettingsViewModel.logout(result: LogoutResult) {
    handleLogoutResponse(result.status, result.message)
}
