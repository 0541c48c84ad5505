package app.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.db.Stat
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** A caller waiting for the answer to its stat sent at once. */
class QueuedCallback(val callback: Callback, val stat: Stat, val timeoutTask: TimerTask)

/** Fails an aggregated-stat fetch with TIMEOUT (-6) if no answer came before it runs. */
class AggregatedStatTimeoutTask(
    private val callbackRef: AtomicReference<Callback>,
    private val statsImpl: StatsImpl,
    private val statName: String,
) : TimerTask() {
    override fun run() {
        val callback = callbackRef.getAndSet(null) ?: return
        statsImpl.eventLogger.logAggregatedStatFailure(statName, -6)
        MainScope().launch { callback.onResult(NetflixResult.withError(-6, "Callback timer timed out ")) }
    }
}

/** Turns the game's stat records into queued stats, and those into logged stat items. */
class StatConverters {
    fun toStat(record: StatRecord, profileGuid: String) =
        Stat(UUID.randomUUID().toString(), profileGuid, record.name, record.value, System.currentTimeMillis(), 0, 0)

    fun toStatItem(stat: Stat) = StatItem(stat.name, stat.value, stat.uniqueKey)

    companion object {
        @JvmField
        val converter = StatConverters()
    }
}
