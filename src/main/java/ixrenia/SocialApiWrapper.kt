package ixrenia

import com.netflix.games.social.PresenceStatus

/** The social store's updates that the realtime events apply. */
interface SocialApiWrapper {
    suspend fun updatePresence(topic: String, targetPlayerId: String, status: PresenceStatus, updatedAt: Long)

    suspend fun updateStatus(topic: String, targetPlayerId: String, status: ConnectionState)
}
