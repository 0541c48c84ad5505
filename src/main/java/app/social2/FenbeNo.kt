/*
 * Holds an immutable player profile in which only id and socialRelationship are required.
 * getPlayerId returns id to Profile callers.
 */
package app.social2

import com.netflix.games.player.profiles.Profile
import presence.PresenceStatus2
import ixrenia.ConnectionState

data class FenbeNo(
    val id: String, val handle: String? = null, val avatarUrl: String? = null, val status: PresenceStatus2 = PresenceStatus2.NA,
    val socialEvidences: List<*> = emptyList<Any?>(), val socialRelationship: ConnectionState,
    val presenceAppTitle: String? = null, val presenceAppId: Int? = null
) : Profile {
    override fun getPlayerId() = id
}
