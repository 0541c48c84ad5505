package callback

import com.netflix.games.progression.stats.db.Stat

/** Told the queued stats each time the stats repository loads them. */
interface StatsCallback {
    fun onStatsLoaded(stats: List<Stat>)
}

typealias StatsListener = StatsCallback
