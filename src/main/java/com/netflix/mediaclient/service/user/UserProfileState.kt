package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The signed-in account's profiles, its token, the profiles' PINs and the profile that plays. */
class UserProfileState(context: Context) {
    @Volatile var profiles: List<UserProfile?>? = null
    val accountInfo = AccountInfo()
    val pinStore = UserProfilePinStore(context)
    @Volatile var currentProfile: UserProfile? = null
        private set
    @Volatile var currentProfileGuid: String? = null
        private set

    fun setCurrentProfile(profile: UserProfile?, profileGuid: String?) {
        currentProfile = profile
        currentProfileGuid = profileGuid
    }

    /** The account's token, as sign-in hands it out. */
    class AccountInfo {
        @Volatile var token: String? = null
    }
}
