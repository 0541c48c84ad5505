package com.netflix.mediaclient.service.user

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import drm.MslDrmAgent
import errors.ErrorCatalog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectProfileCoroutineTest {
    private class Profile(private val guid: String, private val locked: Boolean, private var token: String?) : UserProfile {
        override fun getProfileGuid() = guid
        override fun getProfileName() = guid
        override fun isProfilePinLocked() = locked
        override fun isKidsProfile() = false
        override fun getFullHandle(): String? = null
        override fun getHandleConfiguration(): HandleConfiguration? = null
        override fun getGamerProfileId(): String? = null
        override fun setGamerProfileId(gamerProfileId: String?) {}
        override fun getGamerAccessToken() = token
        override fun setGamerAccessToken(gamerAccessToken: String?) { token = gamerAccessToken }
        override fun getUcid(): String? = null
        override fun setUcid(ucid: String?) {}
    }

    private val results = mutableListOf<Status>()
    private val callback = object : UserAgentCallback {
        override fun onProfileSwitched(status: Status, errorMessage: String?) {
            results.add(status)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun lockedProfileSwitchesOnlyWithItsPinAndAnUnauthorizedOneNever() = runBlocking {
        NetflixPlatformProvider.setNetflixPlatform(null)
        val platform = NetflixGames.getInstance().start(ApplicationProvider.getApplicationContext())
        idle()
        val userAgent = platform.serviceLocator.getAgent(UserAgent::class.java)!!
        val msl = platform.serviceLocator.getAgent(MslDrmAgent::class.java)!!
        msl.mslContext.store.putEntity("locked", "user-id-token")
        val state = userAgent.userProfileState
        val locked = Profile("locked", true, "gamer-token")
        state.profiles = listOf(locked, Profile("other", false, "gamer-token"))
        state.accountInfo.token = "account-token"
        state.pinStore.pins["locked"] = "1234"
        val switcher = UserProfileSwitcher(userAgent, state)

        SelectProfileCoroutine("locked", switcher, callback, "0000").execute()
        SelectProfileCoroutine("other", switcher, callback, null).execute()
        idle()
        assertEquals(listOf(ErrorCatalog.pinMismatch, ErrorCatalog.notAuthorized), results)
        assertNull(userAgent.currentProfileGuid)

        SelectProfileCoroutine("locked", switcher, callback, "1234").execute()
        idle()
        assertEquals(ErrorCatalog.profileSwitched, results.last())
        assertEquals("locked", userAgent.currentProfileGuid)
    }
}
