package achievements3

import app.config.SdkConfigSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import progression.AchievementsComponents

/** The one achievements repository of the running platform, for the achievements screen and the menu. */
object AchievementsRepoProvider {
    private var platform: NetflixPlatform? = null
    private var repo: AchievementsRepo? = null

    @JvmStatic
    @Synchronized
    fun get(): AchievementsRepo {
        val current = NetflixPlatformProvider.getNetflixPlatform()
        if (repo == null || current !== platform) {
            platform = current
            repo = AchievementsRepoImpl(components(current))
        }
        return repo!!
    }

    /** The components from the platform's agents; none without a platform. */
    private fun components(platform: NetflixPlatform?): AchievementsComponents? {
        val locator = platform?.serviceLocator ?: return null
        val userAgent = locator.getAgent(UserAgent::class.java) ?: return null
        return AchievementsComponents(userAgent.appContext, userAgent, locator.getAgent(SdkConfigSource::class.java))
    }
}
