/*
 * Fetches the profile of the one player whose id was fixed at construction, handing the work to a
 * FetchPlayerProfile.
 */
package app.social

import app.social.fetch.FetchPlayerProfile
import app.social2.FenbeNo
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lambda to fetch profile for a single player.
 */
internal class FetchPlayerProfileLambda(
    private val listener: SocialUiAgentImpl,
    private val playerId: String,
) : suspend (UserAgent) -> NetflixResult<FenbeNo> {
    /**
     * Invokes the Lambda.
     */
    override suspend fun invoke(agent: UserAgent): NetflixResult<FenbeNo> {
        // A new fetcher is built on every invocation, so later changes to the listener's
        // appContext, userAgent, ixreNiaManager or socialNetwork are picked up.
        val fetcher = FetchPlayerProfile(
            appContext = listener.appContext,
            userAgent = listener.userAgent,
            ixreNiaManager = listener.ixreNiaManager,
            socialNetwork = listener.socialNetwork,
        )
        return fetcher.fetch(playerId)
    }

}
