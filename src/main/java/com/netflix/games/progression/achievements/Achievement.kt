package com.netflix.games.progression.achievements

/** An achievement of the game, as the game's calls hand it back. */
data class Achievement(val name: String)
