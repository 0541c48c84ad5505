package com.netflix.mediaclient.service

import app.services.BaseAgent
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Holds the running platform and hands its agents to the SDK's screens once they are ready. */
object NetflixPlatformProvider {
    private var platform: NetflixPlatform? = null

    /** One id for the game's play session, sent with the client-log events. */
    @JvmField
    var gamePlaySessionId: String = UUID.randomUUID().toString()

    @JvmStatic
    fun getGamePlaySessionId(): String = gamePlaySessionId

    @JvmStatic
    fun getNetflixPlatform(): NetflixPlatform? = platform

    @JvmStatic
    fun setNetflixPlatform(netflixPlatform: NetflixPlatform?) {
        platform = netflixPlatform
    }

    /** Tells [listener] once when the platform's agent of [type] is ready, or that it failed or is not there. */
    @JvmStatic
    fun <T : Agent> registerAgentReadyListener(type: Class<T>, listener: AgentReadyListener<T>) {
        val agent = platform?.serviceLocator?.getAgent(type)
        if (agent is BaseAgent) agent.addListener(listener) else listener.onFailed()
    }

    /** The platform's agent of [type] once it is ready; null if it failed or is not there. */
    suspend fun <T : Agent> waitForAgent(type: Class<T>): T? = suspendCancellableCoroutine { continuation ->
        registerAgentReadyListener(type, object : AgentReadyListener<T> {
            override fun onReady(agent: T) = continuation.resume(agent)

            override fun onFailed() = continuation.resume(null)
        })
    }

    /** Hidden-string decoder: gives its argument back unchanged. */
    @JvmStatic
    fun POS(s: String): String = s
}
