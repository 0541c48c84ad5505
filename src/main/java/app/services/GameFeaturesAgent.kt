package app.services

import app.social.SocialUiAgentImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import errors.ErrorCatalog

/**
 * The platform's agent of the game features: it creates the social agent ([gameFeatures]) and initialises it with
 * the user agent, social on, and is ready once it has.
 */
class GameFeaturesAgent(context: PlatformClientContext) : BaseAgent(context, emptyList()) {
    lateinit var gameFeatures: SocialUiAgentImpl
        private set

    override fun doInit() {
        gameFeatures = SocialUiAgentImpl(appContext)
        gameFeatures.initialize(agentLocator.getAgent(UserAgent::class.java)!!, true)
        initCompleted(ErrorCatalog.OK)
    }
}
