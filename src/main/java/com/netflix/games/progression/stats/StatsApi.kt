package com.netflix.games.progression.stats

import com.netflix.games.Callback

/** The game's stats: values it submits for the current player, and the player's aggregated values. */
interface StatsApi {
    /** The current player's aggregated value of [statName], as a [StatRecord] in the result. */
    fun getAggregatedStat(statName: String, callback: Callback)

    /** Queues [statRecord]; queued stats are sent in batches. */
    fun submitStatRecord(statRecord: StatRecord)

    /** Sends [statRecord] at once; the result holds the stat's new aggregated value. */
    fun submitStatRecordNow(statRecord: StatRecord, callback: Callback)
}
