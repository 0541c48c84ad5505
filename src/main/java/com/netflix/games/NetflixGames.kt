package com.netflix.games

import android.app.Activity
import android.content.Context
import app.config.SdkConfigAgentImpl
import app.crashreport.CrashReporter
import app.crashreport.CrashReporterDelegate
import app.crashreport.NoOpCrashReporter
import app.errors.ClLogger
import app.games.legacy.LegacyCurrentProfile
import app.games.legacy.LegacyProfileFields
import app.gamesession2.GameAccessCallback
import app.gamesession2.GameSession
import app.gamesession2.GameSessionAgent
import app.services.GameFeaturesAgent
import app.logger.SdkLogger
import app.stats.StatsApiImpl
import app.stats.StatsImpl
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.progression.stats.StatsApi
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import configuration.ConfigurationAgent
import discovery.DiscoveryUiAgent
import drm.MslDrmAgent
import errors.ErrorReporter
import games.GameAgentImpl
import identity.IdentityAgent
import platform.AgentHolder
import ingame.telemetry.InGameLoggingService
import ingame.telemetry.TelemetryApiImpl
import ingame.telemetry.TelemetryStore
import l3.GraphQlAgent
import playeraccess.IAccessApi
import playeraccess.PlayerAccessChecker
import playeraccess.PlayerAccessCheckerImpl
import services.SocialSubscriptionHandler
import social.AppServices
import com.netflix.mediaclient.ui.menu.MenuSettingsActivity
import v2.ClientConfig
import websocket.NrtsAgentImpl

/**
 * The SDK's entry. A game calls [start] once, on the main thread, to start the SDK's platform and its agents,
 * and asks through [accessApi] whether the player may play.
 */
class NetflixGames private constructor() {
    val accessApi: IAccessApi = object : IAccessApi {
        override val checker: PlayerAccessChecker = PlayerAccessCheckerImpl()
    }

    /** The game's stats, once [start] has been called. */
    var statsApi: StatsApi? = null
        private set

    /**
     * The profile that plays, as the game sees it (its legacy gamer token and id while the SDK config allows), or
     * null while none plays.
     */
    val currentProfile: CurrentProfile?
        get() {
            val agents = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator ?: return null
            val profile = agents.getAgent(GameUserManager::class.java)?.currentProfile ?: return null
            val config = agents.getAgent(SdkConfigAgentImpl::class.java)!!
            val fields = LegacyProfileFields(GameSessionAgent(), config, profile.gamerAccessToken, profile.gamerProfileId)
            return LegacyCurrentProfile(profile.profileGuid, profile.profileName, null, fields)
        }

    /** Hears the access answer of each profile the player picks (its gamer token), once the SDK has acted on it. */
    var accessCallback: GameAccessCallback? = null

    /** The player's game-play session, stopped while the SDK's screens cover the game, once [start] has been called. */
    var gameSession: GameSession? = null
        private set

    /** The game's in-game telemetry, once [start] has been called. */
    var telemetryApi: TelemetryApi? = null
        private set

    /**
     * The game's crash reporting, once [start] has been called: its config follows the app to the fore- and
     * background.
     */
    var crashReporter: CrashReporter? = null
        private set

    /** Starts the platform (once); [callback] is told once when it has started or failed to. */
    @Synchronized
    fun start(context: Context, callback: SocialSubscriptionHandler? = null): NetflixPlatform {
        val platform = NetflixPlatformProvider.getNetflixPlatform() ?: run {
            val clientContext = PlatformClientContext(context)
            val user = UserAgent(clientContext)
            val mslNeeds = listOf(user, ConfigurationAgent(clientContext), IdentityAgent(clientContext), GameAgentImpl(clientContext))
            val msl = MslDrmAgent(clientContext, ErrorReporter(), mslNeeds.map { it.agentName })
            val graphQl = GraphQlAgent(clientContext, emptyList(), ClientConfig(context))
            val sdkConfig = SdkConfigAgentImpl(clientContext)
            val toWait: List<Agent> = mslNeeds + listOf(AppServices(clientContext), msl, graphQl, NrtsAgentImpl(clientContext), DiscoveryUiAgent(clientContext), sdkConfig, GameUserManager(clientContext), GameFeaturesAgent(clientContext), AgentHolder(clientContext))
            val toStart: List<Agent> = emptyList()
            statsApi = StatsApiImpl(StatsImpl(context, user))
            telemetryApi = TelemetryApiImpl(InGameLoggingService(SdkLogger(), ClLogger(), GameSessionAgent(), GameAppContext()), TelemetryStore(sdkConfig))
            NetflixPlatformImpl(clientContext, toWait, toStart).also {
                // no crash-reporting service here: the reporter's token is its own install id
                val reporter = NoOpCrashReporter(CRASH_REPORTER_TAG)
                reporter.initialize(context, it.serviceLocator.appVisibilityProvider, reporter.installId)
                // reports name the profile that plays
                user.addListener(object : UserStatusListener {
                    override fun onProfileChange(success: Boolean) = reporter.updatePlayerId(user.currentProfileGuid)
                })
                crashReporter = CrashReporterDelegate(context, reporter, ClLogger())
                gameSession = GameSession(user)
                it.serviceLocator.appVisibilityProvider.registerUiListener(gameSession!!.uiVisibilityListener)
                NetflixPlatformProvider.setNetflixPlatform(it)
                it.start()
            }
        }
        callback?.let(platform::addCallback)
        return platform
    }

    /** Opens the games menu over the game's [activity]. */
    fun openMenu(activity: Activity) = MenuSettingsActivity.startMenuSettingsActivity(activity)

    companion object {
        private const val CRASH_REPORTER_TAG = "nf_crash_reporter"

        private val instance = NetflixGames()

        @JvmStatic
        fun getInstance(): NetflixGames = instance
    }
}
