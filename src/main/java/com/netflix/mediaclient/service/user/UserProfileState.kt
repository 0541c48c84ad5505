package com.netflix.mediaclient.service.user

import android.content.Context
import app.services.AgentRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The signed-in account's profiles, its token, the profiles' PINs and the profile that plays. */
class UserProfileState(val context: Context) {
    @Volatile var profiles: List<UserProfile?>? = null
    val accountInfo = AccountInfo()
    val pinStore = UserProfilePinStore(context)
    /** The profile that plays; setting it also selects it. */
    var currentProfile: UserProfile?
        get() = current
        set(profile) = setCurrentProfile(profile, profile?.profileGuid)
    @Volatile private var current: UserProfile? = null
    /** The platform's agents, where a failed profile switch finds the MSL store. */
    @Volatile var agentRegistry: AgentRegistry? = null
    @Volatile var currentProfileGuid: String? = null
        private set

    /** Makes [profile] the one that plays; a profile given by its guid becomes the selected one. */
    fun setCurrentProfile(profile: UserProfile?, profileGuid: String?) {
        current = profile
        currentProfileGuid = profileGuid
        if (profileGuid != null) selection.setGuid(profileGuid)
    }

    fun clearCurrentProfile() = setCurrentProfile(null, null)

    /** Forgets the account's profiles and the current one. */
    fun reset() {
        profiles = null
        clearCurrentProfile()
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
