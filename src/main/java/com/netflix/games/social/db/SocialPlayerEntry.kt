package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import ixrenia.ConnectionState

/** A player as the social store keeps it for one profile ([ownerGuid]): the relationship, presence and game. */
data class SocialPlayerEntry(
    val ownerGuid: String,
    val playerGuid: String,
    val connection: ConnectionState,
    val playerName: String?,
    val avatarUrl: String?,
    val status: PresenceStatus,
    val statusDate: Long?,
    val gameTruth: String?,
    val gameId: String?,
    val invitedTimeStamp: Long?,
    val presenceContexts: List<String>?,
)
