package achievements3

import app.services.GameFeaturesAgent
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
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
            val components = components(current)
            platform = current.takeIf { components != null }
            repo = AchievementsRepoImpl(components)
        }
        return repo!!
    }

    /** The components that the platform's game-features agent holds; none before it is ready. */
    private fun components(platform: NetflixPlatform?): AchievementsComponents? =
        platform?.serviceLocator?.getAgent(GameFeaturesAgent::class.java)?.achievementsComponents
}
