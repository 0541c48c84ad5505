package app.social

import app.social4.FriendRemover
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class SocialOperationFetcher(
    private val agent: SocialUiAgentImpl,
    private val playerId: String,
) {
    suspend fun fetch(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        // The query starts only after prepare returns, and each call builds a new runner.
        agent.prepare()
        return FriendRemover(userAgent.graphQLRepository, playerId).execute()
    }
}
