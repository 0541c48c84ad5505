package app.social

import app.social.fetch.FetchInviteList
import app.social2.FenbeNo
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lambda for fetching the invite list.
 */
internal class FetchInviteListLambda(
    private val listener: SocialUiAgentImpl
) : suspend (UserAgent) -> NetflixResult<List<FenbeNo>> {
    /**
     * Invokes the Lambda.
     */
    override suspend fun invoke(agent: UserAgent): NetflixResult<List<FenbeNo>> {
        // A new FetchInviteList is built on every invocation, reading the listener's current
        // context, user agent, database manager and network each time.
        val fetcher = FetchInviteList(
            appContext = listener.appContext,
            userAgent = listener.userAgent,
            ixreNiaManager = listener.ixreNiaManager,
            socialNetwork = listener.socialNetwork,
        )
        return fetcher.fetch()
    }
}
