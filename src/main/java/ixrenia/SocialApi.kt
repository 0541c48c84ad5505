package ixrenia

import android.content.Context
import app.social.BaseLoginWorkflow
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The social store: each profile's players (friends, invites, suggestions, blocks) as last fetched from the
 * server and as the realtime events changed them since; observed as flows. Kept in memory.
 */
class SocialApi(appContext: Context, eventHandlerManager: BaseLoginWorkflow) : SocialApiWrapper {
    private val players = MutableStateFlow<List<SocialPlayerEntry>>(emptyList())
    private val requests = HashMap<String, Long>()

    fun observeConnections(profileGuid: String, state: ConnectionState): Flow<List<SocialPlayerEntry>> =
        players.map { all -> all.filter { it.ownerGuid == profileGuid && it.connection == state } }

    fun observePlayer(profileGuid: String, playerGuid: String): Flow<SocialPlayerEntry?> =
        players.map { all -> all.firstOrNull { it.ownerGuid == profileGuid && it.playerGuid == playerGuid } }

    fun getSocialPlayers(profileId: String): List<SocialPlayerEntry> = players.value.filter { it.ownerGuid == profileId }

    /** Replaces the profile's players in [state] with [fetched], as the server listed them. */
    fun replaceConnections(profileGuid: String, state: ConnectionState, fetched: List<SocialPlayerEntry>) {
        players.update { all -> all.filterNot { it.ownerGuid == profileGuid && it.connection == state } + fetched }
    }

    /** Remembers when the profile last made the request [name]. */
    fun recordRequest(profileId: String, name: String) {
        synchronized(requests) { requests["$profileId/$name"] = System.currentTimeMillis() }
    }

    override suspend fun updatePresence(topic: String, targetPlayerId: String, status: PresenceStatus, updatedAt: Long) {
        players.update { all ->
            all.map { if (it.playerGuid == targetPlayerId) it.copy(status = status, statusDate = updatedAt) else it }
        }
    }

    override suspend fun updateStatus(topic: String, targetPlayerId: String, status: ConnectionState) {
        players.update { all -> all.map { if (it.playerGuid == targetPlayerId) it.copy(connection = status) else it } }
    }
}
