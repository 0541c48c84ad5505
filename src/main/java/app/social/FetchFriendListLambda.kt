package app.social

import app.social.fetch.FetchFriendList
import app.social2.FenbeNo
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Fetches the friend list, building a new FetchFriendList from the listener's current dependencies
 * on every invocation.
 */
internal class FetchFriendListLambda(
    private val listener: SocialUiAgentImpl,
) : suspend (UserAgent) -> NetflixResult<List<FenbeNo>> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<List<FenbeNo>> {
        val fetcher = FetchFriendList(
            appContext = listener.appContext,
            userAgent = listener.userAgent,
            ixreNiaManager = listener.ixreNiaManager,
            socialNetwork = listener.socialNetwork,
        )
        return fetcher.fetch()
    }

}
