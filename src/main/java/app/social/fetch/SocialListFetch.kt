package app.social.fetch

import android.content.Context
import app.graphql.queries.FriendsQuery
import app.graphql.queries.SuggestedFriendsQuery
import app.social4.BlockedPlayersFetcher
import app.social4.FetchedPlayer
import app.social4.FriendsFetcher
import app.social4.IncomingInvitesFetcher
import app.social4.SocialNetworkApi
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import common.InstanceProvider
import ixrenia.ConnectionState
import ixrenia.SocialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetches one of the current profile's social lists from the server and puts it in the social store in place of
 * the list held, and answers it as stored: -3 without a current profile, -2 before the agent has a repository, else the fetcher's result.
 */
abstract class SocialListFetch(
    private val userAgent: UserAgent?,
    private val ixreNiaManager: SocialApi,
    private val socialNetwork: SocialNetworkApi,
    private val state: ConnectionState,
    private val scope: CoroutineScope,
) {
    protected abstract suspend fun request(repository: GraphQLRepository, profileGuid: String): NetflixResult<List<FetchedPlayer>>

    suspend fun fetch(): NetflixResult<List<app.social2.FenbeNo>> {
        val profileGuid = userAgent?.currentProfileGuid ?: return NetflixResult.withError(-3)
        val repository = socialNetwork.graphQLRepository ?: return NetflixResult.withError(-2)
        val result = request(repository, profileGuid)
        val fetched = result.data ?: return NetflixResult.withError(result.error!!)
        return NetflixResult.withData(ixreNiaManager.replaceConnections(profileGuid, state, fetched))
    }

    /** Fetches in the background. */
    fun load(): Job = scope.launch { fetch() }
}

/** The players the current profile blocked. */
class FetchBlockedList(appContext: Context, userAgent: UserAgent?, ixreNiaManager: SocialApi, socialNetwork: SocialNetworkApi) :
    SocialListFetch(userAgent, ixreNiaManager, socialNetwork, ConnectionState.BLOCKED, InstanceProvider.get()) {
    override suspend fun request(repository: GraphQLRepository, profileGuid: String) =
        BlockedPlayersFetcher(repository, profileGuid).fetchBlockedPlayers()
}

/** The current profile's friends. */
class FetchConnectedList(
    appContext: Context, userAgent: UserAgent?, ixreNiaManager: SocialApi, socialNetwork: SocialNetworkApi, scope: CoroutineScope,
) : SocialListFetch(userAgent, ixreNiaManager, socialNetwork, ConnectionState.CONNECTED, scope) {
    override suspend fun request(repository: GraphQLRepository, profileGuid: String) =
        FriendsFetcher(repository, profileGuid, FriendsQuery(), ConnectionState.CONNECTED).fetchPlayers()
}

/** The players suggested to the current profile as friends. */
class FetchSuggestedList(appContext: Context, userAgent: UserAgent?, ixreNiaManager: SocialApi, socialNetwork: SocialNetworkApi) :
    SocialListFetch(userAgent, ixreNiaManager, socialNetwork, ConnectionState.SUGGESTED, InstanceProvider.get()) {
    override suspend fun request(repository: GraphQLRepository, profileGuid: String) =
        FriendsFetcher(repository, profileGuid, SuggestedFriendsQuery(), ConnectionState.SUGGESTED).fetchPlayers()
}

/** The friend invites the current profile received. */
class FetchInviteList(appContext: Context, userAgent: UserAgent?, ixreNiaManager: SocialApi, socialNetwork: SocialNetworkApi) :
    SocialListFetch(userAgent, ixreNiaManager, socialNetwork, ConnectionState.INCOMING_INVITE, InstanceProvider.get()) {
    override suspend fun request(repository: GraphQLRepository, profileGuid: String) =
        IncomingInvitesFetcher(repository, profileGuid).fetchIncomingInvites()
}
