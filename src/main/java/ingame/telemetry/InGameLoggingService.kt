/*
 * Tracks the active sub game on the shared game app context from logged events. A start event
 * records its id and a stop event clears it. The logger and session agent are public so that
 * callers building and logging events can reach them.
 */
package ingame.telemetry

import app.errors.ClLogger
import app.gamesession2.GameSessionAgent
import app.logger.SdkLogger
import app.logging.ServiceLog
import com.netflix.nfgsdk.internal.GameAppContext

class InGameLoggingService(
    val logger: SdkLogger,
    val clLogger: ClLogger,
    val gameSessionAgent: GameSessionAgent,
    val gameAppContext: GameAppContext
) : InGameLoggingApi {

    // Handle gameplay events and update gameAppContext
    fun handleGameplayEvent(event: InGameClEvent) {
        when (event.eventName) {
            "game.mobile.SubGameplayStart" -> {
                // A missing or non-numeric gameId yields -1, and in that case the current
                // subGameId is left unchanged.
                val gameId = event.data.optInt("gameId", -1)
                if (gameId != -1) {
                    ServiceLog.info(
                        logger,
                        TAG,
                        "Sub Game play started: $gameId"
                    )
                    gameAppContext.subGameId = gameId
                }
            }
            "game.mobile.SubGameplayStop" -> {
                ServiceLog.info(
                    logger,
                    TAG,
                    "Sub Game play stopped."
                )
                gameAppContext.subGameId = null
            }
        }
    }

    companion object {
        const val TAG = "InGameService"
    }
}
