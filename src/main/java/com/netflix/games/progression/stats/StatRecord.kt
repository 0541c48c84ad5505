package com.netflix.games.progression.stats

/** One value of a stat the game reports for its player, or the player's aggregated value of a stat. */
data class StatRecord(val name: String, val value: Long)
