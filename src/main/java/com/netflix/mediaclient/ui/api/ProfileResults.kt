package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The account's profiles and the one in use. */
data class ProfilesResult(val status: Status, val profiles: List<UserProfile>, val currentProfile: UserProfile?) {
    /** The same profiles, under the name the profile screens read. */
    val profileList: List<UserProfile>
        get() = profiles
}

/** The outcome of choosing a profile, with the profile in use afterwards. */
data class SelectProfileResult(val status: Status, val profile: UserProfile?) {
    /** The message for the player that came with the status. */
    val localizedMessage: String?
        get() = status.message
}

/** The outcome of signing out, with a message for the player. */
data class LogoutResult(val status: Status, val message: String?)
