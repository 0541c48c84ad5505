/*
 * Summarizes every social player stored for one profile into a single analytics event. Each entry
 * becomes a SocialDbRecord with its state mapped to a FriendshipStatus and its presence converted.
 * The batch is logged with the current game play session id, and only then is the request recorded
 * on the owner's ixreNiaManager.
 */
package app.social

import app.social3.SocialPresenceReporter.Companion.toPresenceStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.mediaclient.service.NetflixPlatformProvider

class IxreNiaLogger(
    private val owner: SocialUiAgentImpl,
    private val profileId: String
) {

    suspend fun logIxreNia() {
        val players = owner.ixreNiaManager.getSocialPlayers(profileId = profileId)
        val records = players.map { entry ->
            // Maps the entry's connection state to the logged friendship status
            val friendshipStatus = when (entry.friendshipState.ordinal) {
                0, 1 -> FriendshipStatus.notConnected
                2 -> FriendshipStatus.inviteSent
                3, 4 -> FriendshipStatus.inviteReceived
                5 -> FriendshipStatus.connected
                6 -> FriendshipStatus.blocked
                else -> throw NoWhenBranchMatchedException()
            }
            SocialDbRecord(
                entry.playerId,
                friendshipStatus,
                entry.handle,
                toPresenceStatus(entry.presence),
                entry.profileId
            )
        }.toTypedArray()
        Logger.INSTANCE.logEvent(
            SummarizeSocialDB(
                records,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        // Reached only if logging didn't throw. An empty player list still logs an event, with no
        // records.
        owner.ixreNiaManager.recordRequest(profileId, "logIxreNia")
    }
}
