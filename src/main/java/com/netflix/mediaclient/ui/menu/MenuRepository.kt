package com.netflix.mediaclient.ui.menu

import android.content.Context
import auth.autologin.AutoLoginResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult

/** What the games menu reads from and asks of the SDK: profiles, versions, the device's ESN, sign-out, web sign-in. */
interface MenuRepository {
    fun getGameAppVersion(context: Context): String

    fun getGameAppBuildVersion(context: Context): String

    suspend fun getEsn(): String

    fun getNgpUserVersion(): String

    suspend fun getCurrentGameTitle(): String?

    suspend fun getProfilesList(): ProfilesResult

    suspend fun selectProfile(profileGuid: String?, pin: String?): SelectProfileResult

    suspend fun refreshProfiles(): Status

    suspend fun logout(): LogoutResult

    suspend fun createAutoLoginToken(): AutoLoginResult

    fun clear()
}
