package app.social

import app.social.fetch.FetchPlayerList
import app.social2.FenbeNo
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lambda for fetching the player list.
 */
internal class FetchPlayersLambda(
    private val listener: SocialUiAgentImpl
) : suspend (UserAgent) -> NetflixResult<List<FenbeNo>> {
    /**
     * Invokes the Lambda.
     */
    override suspend fun invoke(agent: UserAgent): NetflixResult<List<FenbeNo>> {
        // A new FetchPlayerList is built on every invocation, reading the listener's current
        // context, user agent, database manager and network each time.
        val fetcher = FetchPlayerList(
            appContext = listener.appContext,
            userAgent = listener.userAgent,
            ixreNiaManager = listener.ixreNiaManager,
            socialNetwork = listener.socialNetwork,
        )
        return fetcher.fetch()
    }
}
