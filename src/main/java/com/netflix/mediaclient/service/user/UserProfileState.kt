package com.netflix.mediaclient.service.user

import android.content.Context
import app.services.AgentRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The signed-in account's profiles, its token, the profiles' PINs and the profile that plays. */
class UserProfileState(context: Context) {
    @Volatile var profiles: List<UserProfile?>? = null
    val accountInfo = AccountInfo()
    val pinStore = UserProfilePinStore(context)
    @Volatile var currentProfile: UserProfile? = null
        private set
    /** The platform's agents, where a failed profile switch finds the MSL store. */
    @Volatile var agentRegistry: AgentRegistry? = null
    @Volatile var currentProfileGuid: String? = null
        private set

    fun setCurrentProfile(profile: UserProfile?, profileGuid: String?) {
        currentProfile = profile
        currentProfileGuid = profileGuid
    }

    /** The profile chosen to play, as sign-in and the profile select set it. */
    val selection = Selection()

    /** The signed-in account's GUID and its token, as sign-in hands them out. */
    class AccountInfo {
        @Volatile var guid: String? = null
        @Volatile var token: String? = null
    }

    class Selection {
        @Volatile private var selected: String? = null
        val guid: String?
            get() = selected

        fun setGuid(guid: String?) {
            selected = guid
        }
    }
}
