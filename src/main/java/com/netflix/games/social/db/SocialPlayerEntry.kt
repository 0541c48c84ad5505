package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import ixrenia.SocialRelationship

/**
 * A player as the social database keeps it for one profile ([profileId]), a row of `social_players`: the
 * relationship, whether its notification was shown, presence and the game it plays.
 */
data class SocialPlayerEntry(
    val profileId: String,
    val playerId: String,
    val handle: String?,
    val avatarUrl: String?,
    val friendshipState: SocialRelationship,
    val notificationState: Boolean,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val socialEvidences: List<String>,
)
