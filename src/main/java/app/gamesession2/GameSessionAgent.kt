package app.gamesession2

import com.netflix.mediaclient.service.NetflixPlatformProvider
import mediaclient.StatusRecord

/** The game-play session that telemetry attributes its events to. */
open class GameSessionAgent : SessionIdProvider {
    open fun sessionId(): String = NetflixPlatformProvider.getGamePlaySessionId()

    override fun getSessionId(): String = sessionId()

    /** Hands the platform's access answer [record] to the game's [callback] through [checker], which acts on it first. */
    fun onAccessAnswer(record: StatusRecord, checker: GameAccessChecker, callback: GameAccessCallback?) =
        AccessCallbackForwarder(callback, checker).onCheckGameAccessSuccess(record)
}
