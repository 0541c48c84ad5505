/*
 * Forwards profile listing, selection, logout and refresh to a GameUserManager that is obtained
 * lazily. Each operation first awaits the manager through waitForGameUserManager, which keeps it
 * in a field once found. If no manager is available, each operation returns a result carrying
 * ErrorCatalog.MANAGER_UNAVAILABLE instead of calling through.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import errors.ErrorCatalog

/**
 * An implementation of [ProfilesGateRepository] which uses a [GameUserManager] for
 * managing the user's profiles.
 */
class ProfilesGateRepositoryImpl : ProfilesGateRepository {
    companion object {
        const val TAG = ""
    }

    /**
     * Public and mutable, so Java callers can preset it, and a non-null preset value skips the
     * platform wait entirely.
     */
    @JvmField
    var gameUserManager: GameUserManager? = null

    /**
     * Returns the cached [GameUserManager], or waits for the platform to provide one and caches
     * whatever it returns.
     */
    suspend fun waitForGameUserManager(): GameUserManager? {
        gameUserManager?.let { return it }
        // A null result is stored as well, so the next call waits on the platform again rather
        // than failing fast.
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(ProfilesGateFragment.dRZ(""), ProfilesGateFragment.dRZ(""))
        }
        return gameUserManager
    }

    override suspend fun getProfilesList(): ProfilesResult {
        // A null allProfiles becomes an empty list, so an OK status can come with no profiles.
        return waitForGameUserManager()?.let { manager ->
            ProfilesResult(
                status = ErrorCatalog.OK,
                profiles = manager.allProfiles?.toList() ?: emptyList(),
                currentProfile = manager.currentProfile)
        } ?: ProfilesResult(
            status = ErrorCatalog.MANAGER_UNAVAILABLE,
            profiles = emptyList(),
            currentProfile = null)
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult {
        val manager = waitForGameUserManager() ?: return SelectProfileResult(
            status = ErrorCatalog.MANAGER_UNAVAILABLE,
            profile = null
        )
        // The manager's result is returned as is, with no mapping or caching here.
        return manager.selectProfile(profileGuid, pin)
    }

    override suspend fun logout(): LogoutResult {
        val manager = waitForGameUserManager() ?: return LogoutResult(
            status = ErrorCatalog.MANAGER_UNAVAILABLE,
            message = null
        )
        return manager.logout()
    }

    override suspend fun refreshProfiles(): Status {
        val manager = waitForGameUserManager() ?: return ErrorCatalog.MANAGER_UNAVAILABLE
        return manager.refreshProfiles()
    }
}
