/*
 * Attaches agents to a PrideLioManager. An AchievementsAgentRegistration is always added, and a
 * SocialAgentRegistration is added too when socialFeatureEnabled is true. Callers go through the
 * static attachNotificationManager, which forwards to the private registerAgent on the instance it
 * is given.
 */
package app.pridelio

import app.achievements.AchievementsAgentRegistration
import app.achievements.GamePlaySession
import app.gamefeatures.AchievementsComponents
import app.notifications.PrideLioManager
import app.services.GameFeaturesAgent
import app.social.SocialComponentsProvider
import app.socialnotifications.SocialAgentRegistration
import achievements3.AchievementsRepoImpl
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Only one instance exists, INSTANCE, because the constructor is private.
 */
class SdkNotifications private constructor() {

    companion object {
        @JvmField val INSTANCE: SdkNotifications = SdkNotifications()

        @JvmStatic
        fun attachNotificationManager(sdkNotifications: SdkNotifications, prideLioManager: PrideLioManager, socialFeatureEnabled: Boolean) {
            sdkNotifications.registerAgent(prideLioManager, socialFeatureEnabled)
        }
    }

    private fun registerAgent(prideLioManager: PrideLioManager, socialFeatureEnabled: Boolean) {
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        // If the platform, locator or agent map is missing, or the lookup is not a
        // GameFeaturesAgent, achievementsComponents is null and AchievementsRepoImpl is still
        // built with that null.
        val agent: Agent? = netflixPlatform?.serviceLocator?.agents?.get("GameFeaturesAgent")
        val achievementsComponents: AchievementsComponents? = (agent as? GameFeaturesAgent)?.achievementsComponents
        val prideLioAgent = AchievementsAgentRegistration(AchievementsRepoImpl(achievementsComponents), GamePlaySession(NetflixPlatformProvider.getGamePlaySessionId()))
        prideLioManager.addAgent(prideLioAgent)
        // This flag is the shouldRefresh argument of PrideLioController.initNotifications, so that
        // argument alone decides whether social registration happens.
        if (socialFeatureEnabled) {
            val prideLioAgent = SocialAgentRegistration(SocialComponentsProvider.getSocialComponents())
            prideLioManager.addAgent(prideLioAgent)
        }
    }

}
