package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult

/** The profile gate's way to the account's profiles. */
interface ProfilesGateRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult

    suspend fun logout(): LogoutResult

    suspend fun refreshProfiles(): Status
}
