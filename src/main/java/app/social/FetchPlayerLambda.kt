/*
 * Fetches one player for the playerId fixed at construction, building a fresh FetchPlayer from the
 * listener's current dependencies on each invocation.
 */
package app.social

import app.social.fetch.FetchPlayer
import app.social2.FenbeNo
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

internal class FetchPlayerLambda (
    private val listener: SocialUiAgentImpl,
    private val playerId: String,
) : suspend (UserAgent) -> NetflixResult<FenbeNo> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<FenbeNo> {
        val fetcher = FetchPlayer(
            appContext = listener.appContext,
            userAgent = listener.userAgent,
            ixreNiaManager = listener.ixreNiaManager,
            socialNetwork = listener.socialNetwork,
        )
        // Returns the fetcher's result as is, with no mapping or caching.
        return fetcher.fetch(playerId)
    }

}
