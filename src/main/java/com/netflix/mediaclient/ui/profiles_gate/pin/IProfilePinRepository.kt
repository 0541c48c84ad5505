package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.ui.api.SelectProfileResult

/** Where the PIN dialog sends the chosen profile with the PIN entered. */
interface IProfilePinRepository {
    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult
}
