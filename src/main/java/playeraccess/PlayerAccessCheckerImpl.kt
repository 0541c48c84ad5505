package playeraccess

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity

/**
 * Checks, once the platform's user agent is ready, that the player is signed in with an activated profile; when
 * sign-in is required, the sign-in screen opens, under the session key [key].
 */
class PlayerAccessCheckerImpl : PlayerAccessChecker {
    override suspend fun checkAccess(key: String): PlayerAccessResult {
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        val status = when {
            userAgent == null -> PlayerAccessStatus.PLAYER_ACCESS_UNAVAILABLE
            userAgent.isUserLoggedIn() && userAgent.isCurrentProfileActivated() -> PlayerAccessStatus.PLAYER_ACCESS_OK
            else -> PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED
        }
        Log.info(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS("") + status)
        if (status == PlayerAccessStatus.PLAYER_SIGN_IN_REQUIRED) SdkAuthActivity.startSdkAuthActivity(userAgent!!.appContext, key)
        return PlayerAccessResult(status)
    }
}
