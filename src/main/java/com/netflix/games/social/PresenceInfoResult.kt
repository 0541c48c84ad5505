package com.netflix.games.social

/** A player's presence as the SDK hands it to the game. */
data class PresenceInfoResult(val presence: PresenceInfo?)

data class PresenceInfo(val status: PresenceStatus)
