package app.social4

import com.netflix.games.social.PresenceStatus
import ixrenia.ConnectionState

/** A player as a social list query answers it for the profile [ownerGuid]; the social store keeps it. */
data class FetchedPlayer(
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
