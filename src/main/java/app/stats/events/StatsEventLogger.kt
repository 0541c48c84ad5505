package app.stats.events

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Logs the stats calls' events, in the game's play session. */
class StatsEventLogger {
    fun eventContext(): String = NetflixPlatformProvider.gamePlaySessionId

    fun logAggregatedStatFailure(statName: String, errorCode: Int) {
        Logger.INSTANCE.logEvent(
            StatEventCompleted(StatItem(statName, null, ""), StatsService.fetchAggregatedStat, 0L, ErrorCodes.getErrorString(errorCode), eventContext())
        )
    }
}
