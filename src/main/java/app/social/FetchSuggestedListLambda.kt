package app.social

import app.social.fetch.FetchSuggestedList
import app.social2.FenbeNo
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Fetches the suggested list, building a new FetchSuggestedList from the listener's current dependencies
 * on every invocation.
 */
internal class FetchSuggestedListLambda(
    private val listener: SocialUiAgentImpl,
) : suspend (UserAgent) -> NetflixResult<List<FenbeNo>> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<List<FenbeNo>> {
        val fetcher = FetchSuggestedList(
            appContext = listener.appContext,
            userAgent = listener.userAgent,
            ixreNiaManager = listener.ixreNiaManager,
            socialNetwork = listener.socialNetwork,
        )
        return fetcher.fetch()
    }

}
