package playeraccess

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** Checks, once the platform's user agent is ready, that the player is signed in with an activated profile. */
class PlayerAccessCheckerImpl : PlayerAccessChecker {
    override suspend fun checkAccess(key: String): PlayerAccessResult {
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        val status = when {
            userAgent == null -> PlayerAccessStatus.PLAYER_ACCESS_UNAVAILABLE
            userAgent.isUserLoggedIn() && userAgent.isCurrentProfileActivated() -> PlayerAccessStatus.PLAYER_ACCESS_OK
            else -> PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED
        }
        Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS("") + status)
        return PlayerAccessResult(status)
    }
}
