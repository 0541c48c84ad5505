package com.netflix.games.player.profiles

/** A player's profile as the SDK hands it to the game. */
interface Profile {
    fun getPlayerId(): String?
}
