/*
 * Serves the settings menu by turning calls on service-layer agents into result objects. Profile,
 * refresh and logout calls all go through waitForGameUserManager, which caches the manager once it
 * is found; if no manager is available, each of these calls returns a service-unavailable status
 * instead. The game title is cached the same way after its first successful fetch. Version details
 * come from the Android context and the build ESN from the config agent, while auto-login tokens
 * come from a fetcher built on the user agent. A file-level XOR decoder supplies the string
 * literals used for tags and log text.
 */
package com.netflix.mediaclient.ui.menu

import config.ConfigBuildInfoProvider
import a3.ConfigStore
import android.content.Context
import loginstatus.AutoLoginStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.mediaclient.util.ContextUtils
import auth.autologin.AutoLoginResult
import auth.autologin.AutoLoginTokenFetcher
import logging.LogTag
import errors.ErrorCatalog
import app.schema.TokenScope
import sdkconfig.SdkConfigAgent
import sdkconfig.SdkConfigSource

/**
 * Built on the first decodeString call and reused afterwards, so the table is filled only once per
 * process.
 */
private var decodeTable: CharArray? = null

// Decodes an encoded string literal by XOR with a generated table.
fun decodeString(s: String): String {
    // The seed only matters while the table is being filled; later calls leave it unused.
    var seed = 3
    if (decodeTable == null) {
        val table = CharArray(32767)
        decodeTable = table
        for (index in 0 until 32767) {
            // Starting from 3, index 0 gives (3 + 3 + 26) % 63 = 32 and index 1 gives (32 + 33 +
            // 26) % 63 = 28; every term is non-negative, so entries stay in 0..62.
            seed = (seed + (seed xor index) + 26) % 63
            table[index] = seed.toChar()
        }
    }
    val table = decodeTable!!
    val source = s.toCharArray()
    val result = CharArray(s.length)
    // Each character is XORed with the table entry at the same position, so input must be at most
    // 32767 characters long, and decoding an output again restores the input.
    for (index in 0 until s.length) {
        result[index] = (source[index].code xor table[index].code).toChar()
    }
    return String(result)
}

/**
 * Repository that interfaces with the service layer (UserAgent, NetflixPlatform)
 * to provide data for the settings menu.
 */
class MenuSettingsRepository : MenuRepository {

    companion object : LogTag(decodeString("")) {
        const val TAG = ""

        // The file's decoder, under the names that other files call it by
        fun decodeString(s: String): String = com.netflix.mediaclient.ui.menu.decodeString(s)

        fun PNX(s: String): String = com.netflix.mediaclient.ui.menu.decodeString(s)
    }

    /**
     * Stored only after a non-null wait, so while the manager is missing every call waits again.
     */
    private var gameUserManager: GameUserManager? = null
    /**
     * Filled only once a non-null title arrives, after which getCurrentGameTitle skips the agent
     * lookup.
     */
    private var gameTitle: String? = null
    /**
     * Set by getProfilesList and reset by clear; selectProfile does not update it.
     */
    private var currentProfile: UserProfile? = null

    suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) return gameUserManager
        
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(decodeString(""), decodeString(""))
        }
        return gameUserManager
    }

    override fun getGameAppVersion(context: Context): String {
        return ContextUtils.getVersionName(context) ?: decodeString("")
    }

    override fun getGameAppBuildVersion(context: Context): String {
        return ContextUtils.getBuildVersion(context)
    }

    /**
     * Yields an empty string when the config agent or its build info is absent.
     */
    override suspend fun getEsn(): String {
        val buildInfoProvider = NetflixPlatformProvider.waitForAgent(ConfigStore::class.java)
            as ConfigBuildInfoProvider?
        val esn = buildInfoProvider?.getBuildInfo()?.esn
        return esn ?: ""
    }

    override fun getNgpUserVersion(): String {
        return decodeString("")
    }

    override suspend fun getCurrentGameTitle(): String? {
        if (gameTitle != null) return gameTitle

        // A missing platform or service locator gives null without caching, so a later call tries
        // again.
        val platform = NetflixPlatformProvider.getNetflixPlatform() ?: return null
        val serviceLocator = platform.serviceLocator ?: return null

        val agent = serviceLocator.getAgent(SdkConfigSource::class.java)
        // Unlike the earlier lookups, a missing config agent throws IllegalArgumentException
        // instead of returning null.
        requireNotNull(agent) { decodeString("") }

        val sdkConfig = (agent as SdkConfigAgent).fetchSettings()
        val title = sdkConfig?.title ?: return null
        gameTitle = title
        return title
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return ProfilesResult(ErrorCatalog.SERVICE_UNAVAILABLE, emptyList(), null)
        }
        // Refreshes the remembered profile on every call; a null profile list becomes an empty
        // list with OK status.
        currentProfile = manager.currentProfile
        val profiles = manager.allProfiles
        return ProfilesResult(ErrorCatalog.OK, profiles?.toList() ?: emptyList(), currentProfile)
    }

    override suspend fun selectProfile(
        profileGuid: String?,
        pin: String?
    ): SelectProfileResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return SelectProfileResult(ErrorCatalog.SERVICE_UNAVAILABLE, null)
        }

        val selectProfileResult = manager.selectProfile(profileGuid, pin)
        // Reports the manager's current profile after the attempt whatever the status, so a failed
        // selection returns the profile still in effect.
        return SelectProfileResult(selectProfileResult.status, manager.currentProfile)
    }

    override suspend fun refreshProfiles(): Status {
        val manager = waitForGameUserManager() ?: return ErrorCatalog.SERVICE_UNAVAILABLE
        return manager.refreshProfiles()
    }

    override suspend fun logout(): LogoutResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return LogoutResult(ErrorCatalog.SERVICE_UNAVAILABLE, null)
        }
        val logoutResult = manager.logout()
        // Status and message are copied unchanged from the manager's result.
        return LogoutResult(logoutResult.status, logoutResult.message)        
    }

    override suspend fun createAutoLoginToken(): AutoLoginResult {
        // Without a user agent the result carries Unknown status and a null second value.
        val userAgent: UserAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return AutoLoginResult(AutoLoginStatus.Unknown, null)

        // A new fetcher is built on each call, scoped to account-lite session transfer.
        val tokenFetcher = AutoLoginTokenFetcher(userAgent, TokenScope.ACCOUNT_LITE_SESSION_TRANSFER)
        return tokenFetcher.fetchToken()
    }

    override fun clear() {
        // Only the remembered profile is dropped; the cached manager and game title survive.
        currentProfile = null
    }
}
