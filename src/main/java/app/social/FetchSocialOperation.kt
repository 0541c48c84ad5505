/*
 * Wraps a target id as a suspend function of a UserAgent. It prepares the owner, then returns the
 * result of InviteDecliner's fetch for that target over the user agent's GraphQL repository.
 */
package app.social

import app.socialapi.InviteDecliner
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class FetchSocialOperation(private val owner: SocialUiAgentImpl, private val targetId: String) :
    suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        owner.prepare()
        return InviteDecliner(userAgent.graphQLRepository, targetId).fetch()
    }
}
