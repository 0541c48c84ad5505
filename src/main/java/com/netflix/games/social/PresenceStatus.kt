package com.netflix.games.social

/** Whether a player is online, as the SDK tells the game. */
enum class PresenceStatus {
    ONLINE,
    OFFLINE
}
