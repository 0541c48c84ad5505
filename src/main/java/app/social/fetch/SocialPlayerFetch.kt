package app.social.fetch

import android.content.Context
import app.graphql.queries.SearchPlayerQuery
import app.schema.NGPPlayerInput
import app.social2.FenbeNo
import app.social4.SocialNetworkApi
import app.social4.FetchedPlayer
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.service.user.UserAgent
import ixrenia.ConnectionState
import ixrenia.SocialApi
import kotlinx.coroutines.flow.first

/** A player as the social store holds it for the current profile: -3 without a profile, -6003 for one it lacks. */
class FetchPlayer(appContext: Context, private val userAgent: UserAgent?, private val ixreNiaManager: SocialApi, socialNetwork: SocialNetworkApi) {
    suspend fun fetch(playerId: String): NetflixResult<FenbeNo> {
        val profileGuid = userAgent?.currentProfileGuid ?: return NetflixResult.withError(-3)
        val player = ixreNiaManager.observePlayer(profileGuid, playerId).first() ?: return NetflixResult.withError(-6003, "Unknown player")
        return NetflixResult.withData(player)
    }
}

/**
 * The player with a handle, as the server finds it, with the current profile's relationship to it (kept in the store
 * when it has none): -3 without a profile, -2 before the agent has a repository, -6003 for a handle no player has, -7
 * when the request fails.
 */
class FetchPlayerProfile(
    appContext: Context, private val userAgent: UserAgent?, private val ixreNiaManager: SocialApi, private val socialNetwork: SocialNetworkApi,
) {
    suspend fun fetch(handle: String): NetflixResult<FenbeNo> {
        val profileGuid = userAgent?.currentProfileGuid ?: return NetflixResult.withError(-3)
        val repository = socialNetwork.graphQLRepository ?: return NetflixResult.withError(-2)
        return try {
            val answer = repository.executeQuery(SearchPlayerQuery(NGPPlayerInput(Optional.Absent, Optional.Present(handle)))).dataAssertNoErrors
            val id = answer.field("guid") ?: return NetflixResult.withError(if (answer.payload == null) -1 else -6003, answer.field("message"))
            val known = ixreNiaManager.observePlayer(profileGuid, id).first()
            // a player in none of the lists is kept as found (NONE), so that its sheet loads it from the store
            if (known == null) ixreNiaManager.replaceConnections(profileGuid, ConnectionState.NONE, listOf(FetchedPlayer(profileGuid, id, ConnectionState.NONE,
                answer.field("handle"), answer.field("avatarUrl"), PresenceStatus.OFFLINE, null, null, null, null, null)))
            NetflixResult.withData(FenbeNo(id, answer.field("handle"), answer.field("avatarUrl"), socialRelationship = known?.socialRelationship ?: ConnectionState.NONE))
        } catch (e: ApolloException) {
            NetflixResult.withError(-7, e.localizedMessage)
        }
    }
}
