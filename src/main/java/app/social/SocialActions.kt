package app.social

import app.graphql.queries.SocialMutation
import app.schema.NGPPlayerPrivacyAddPlayerBlockInput
import app.social2.FenbeNo
import app.social4.ProfileIdFetcher
import app.social4.runSocialOperation
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/** Sends the player with the handle [handle] a friend invite. */
internal class SendRequestAction(private val agent: SocialUiAgentImpl, private val handle: String) :
    suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(userAgent: UserAgent) = ProfileIdFetcher(userAgent.graphQLRepository, handle).fetchProfileId()
}

/** Blocks the player [playerId]: it is no friend any more, and neither sees the other's invites or suggestion. */
internal class BlockUserAction(private val agent: SocialUiAgentImpl, private val playerId: String) :
    suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(userAgent: UserAgent) =
        runSocialOperation(userAgent.graphQLRepository, SocialMutation(NGPPlayerPrivacyAddPlayerBlockInput(playerId)))
}

/** Looks up the player with the handle [handle]. */
internal class SearchFriendsAction(private val agent: SocialUiAgentImpl, private val handle: String) :
    suspend (UserAgent) -> NetflixResult<FenbeNo> {
    override suspend fun invoke(userAgent: UserAgent) = FetchPlayerProfileLambda(agent, handle)(userAgent)
}

/** Fetches the players suggested as friends again. */
internal class LoadRecommendationsAction(private val agent: SocialUiAgentImpl) : suspend (UserAgent) -> NetflixResult<List<FenbeNo>> {
    override suspend fun invoke(userAgent: UserAgent) = FetchSuggestedListLambda(agent)(userAgent)
}

/** How many friend invites wait for the player, as the server lists them now. */
internal class PendingCountAction(private val agent: SocialUiAgentImpl) : suspend (UserAgent) -> NetflixResult<Int> {
    override suspend fun invoke(userAgent: UserAgent): NetflixResult<Int> {
        val invites = FetchInviteListLambda(agent)(userAgent)
        return invites.data?.let { NetflixResult.withData(it.size) } ?: NetflixResult.withError(invites.error!!)
    }
}
