package app.gamesession2

import com.netflix.mediaclient.service.NetflixPlatformProvider

/** The game-play session that telemetry attributes its events to. */
open class GameSessionAgent : SessionIdProvider {
    open fun sessionId(): String = NetflixPlatformProvider.getGamePlaySessionId()

    override fun getSessionId(): String = sessionId()
}
