/*
 * Wraps the view model as a plain three-argument function value, so profile-fetch code can call it
 * directly and the result reaches the view model.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Forwards the fetched profiles list to [IdentityViewModel.handleProfilesListResponse].
 */
internal class FetchProfilesListCallback(private val receiver: IdentityViewModel) :
    (Status?, List<UserProfile>, UserProfile?) -> Unit {

    override fun invoke(
        status: Status?,
        profiles: List<UserProfile>,
        currentProfile: UserProfile?,
    ) {
        // All arguments pass through unchanged, including a null status or current profile.
        receiver.handleProfilesListResponse(status, profiles, currentProfile)
    }
}
