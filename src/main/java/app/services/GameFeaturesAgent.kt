package app.services

import app.config.SdkConfigSource
import app.gamefeatures.AchievementsComponents
import app.pridelio.PrideLioController
import app.pridelio.UserStatusCallback
import app.social.SocialUiAgentImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider
import errors.ErrorCatalog

/**
 * The platform's agent of the game features: it creates the social agent ([gameFeatures]) and initialises it with
 * the user agent, social on, and the achievements' components; then starts the in-game notifications of both, set
 * up again after each profile change. It is ready once it has.
 */
class GameFeaturesAgent(context: PlatformClientContext) : BaseAgent(context, emptyList()) {
    lateinit var gameFeatures: SocialUiAgentImpl
        private set
    var achievementsComponents: AchievementsComponents? = null
        private set
    lateinit var notifications: PrideLioController
        private set

    override fun doInit() {
        val userAgent = agentLocator.getAgent(UserAgent::class.java)!!
        gameFeatures = SocialUiAgentImpl(appContext)
        gameFeatures.initialize(userAgent, true)
        achievementsComponents = AchievementsComponents(appContext, userAgent, agentLocator.getAgent(SdkConfigSource::class.java))
        notifications = PrideLioController(appContext).apply {
            gamesMenuButtonInfoProvider = object : GamesMenuButtonInfoProvider {}
            this.userAgent = userAgent
            userStatusCallback = UserStatusCallback(this, true).also(userAgent::addListener)
            initNotifications(true)
        }
        initCompleted(ErrorCatalog.OK)
    }
}
