/*
 * Builds a SocialRepoImpl from the platform's game features and SDK config agents. It fails with
 * PLATFORM_NOT_INITIALIZED when there is no platform yet, and initializes SocialConstants before
 * the repository is made.
 */
package app.social

import app.config.SdkConfigSource
import app.services.GameFeaturesAgent
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider

fun getSocialComponents(): SocialRepoImpl {
    val gameFeaturesAgent: GameFeaturesAgent? =
        NetflixPlatformProvider.getNetflixPlatform()
            ?.serviceLocator
            ?.getAgent(
                "GameFeaturesAgent"
            ) as? GameFeaturesAgent

    val sdkConfig: SdkConfigSource? =
        NetflixPlatformProvider.getNetflixPlatform()
            ?.serviceLocator
            ?.let { requireNotNull(it.getAgent(SdkConfigSource::class.java)) }

    checkNotNull(gameFeaturesAgent) { "PLATFORM_NOT_INITIALIZED" }
    checkNotNull(sdkConfig) { "PLATFORM_NOT_INITIALIZED" }
    SocialConstants.init()
    return SocialRepoImpl(gameFeaturesAgent.gameFeatures, sdkConfig)
}

/** The notifications' name of [getSocialComponents]. */
object SocialComponentsProvider {
    /**
     * Lets Java callers reach the top-level builder as a static method.
     */
    @JvmStatic
    fun getSocialComponents(): SocialRepoImpl = app.social.getSocialComponents()
}
