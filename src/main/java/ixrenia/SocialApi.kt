package ixrenia

import android.content.Context
import androidx.room.Room
import app.presence.PresenceStatus as PlayerPresence
import app.social.SocialEventHandlers
import app.social2.FenbeNo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.social4.FetchedPlayer

/**
 * The social store: each profile's players (friends, invites, suggestions, blocks) as last fetched from the
 * server and as the realtime events and the player's actions changed them since, in the social database;
 * observed as flows of the lists' players.
 */
class SocialApi(appContext: Context, eventHandlerManager: SocialEventHandlers) : SocialApiWrapper {
    private val dao by lazy { Room.databaseBuilder(appContext, SocialDatabase::class.java, "ixrenia").build().fenbeNoDao() }
    private val requests = HashMap<String, Long>()

    fun observeConnections(profileGuid: String, state: ConnectionState): Flow<List<FenbeNo>> =
        dao.observeConnections(profileGuid, state).map { players -> players.map { it.toFenbeNo() } }

    fun observePlayer(profileGuid: String, playerGuid: String): Flow<FenbeNo?> =
        dao.observePlayer(profileGuid, playerGuid).map { it?.toFenbeNo() }

    fun getSocialPlayers(profileId: String): List<SocialPlayerEntry> = dao.getSocialPlayers(profileId)

    /** Replaces the profile's players in [state] with [fetched], as the server listed them; answers them as stored. */
    suspend fun replaceConnections(profileGuid: String, state: ConnectionState, fetched: List<FetchedPlayer>): List<FenbeNo> {
        val entries = fetched.map {
            SocialPlayerEntry(
                profileGuid, it.playerGuid, it.playerName, it.avatarUrl, state, false, it.status,
                it.statusDate, it.gameTruth, it.gameId?.toIntOrNull(), it.presenceContexts.orEmpty(),
            )
        }
        withContext(Dispatchers.IO) { dao.replaceConnections(profileGuid, state, entries) }
        return entries.map { it.toFenbeNo() }
    }

    /** The profile's friends. */
    fun friendsFlow(profileGuid: String): Flow<List<FenbeNo>> = observeConnections(profileGuid, ConnectionState.CONNECTED)

    suspend fun loadFriends(profileGuid: String): List<FenbeNo> = friendsFlow(profileGuid).first()

    /** Marks the players [playerIds] as invited by the profile. */
    suspend fun inviteFriends(profileGuid: String, playerIds: List<Any?>) =
        playerIds.forEach { updateStatus("invite", it.toString(), ConnectionState.OUTGOING_INVITE) }

    /** Remembers when the profile last made the request [name]. */
    fun recordRequest(profileId: String, name: String) {
        synchronized(requests) { requests["$profileId/$name"] = System.currentTimeMillis() }
    }

    override suspend fun updatePresence(topic: String, targetPlayerId: String, status: PresenceStatus, updatedAt: Long) =
        withContext(Dispatchers.IO) { dao.updatePresence(targetPlayerId, status, updatedAt) }

    override suspend fun updateStatus(topic: String, targetPlayerId: String, status: ConnectionState) =
        withContext(Dispatchers.IO) { dao.updateStatus(targetPlayerId, status) }

    private fun SocialPlayerEntry.toFenbeNo() = FenbeNo(
        playerId, handle, avatarUrl, if (presence == PresenceStatus.ONLINE) PlayerPresence.Available else PlayerPresence.NA,
        socialEvidences, friendshipState, presenceAppTitle, presenceAppId,
    )
}
