package app.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * Declines the friend request from the userId given at construction.
 */
internal class DeclineRequestLambda(
    private val viewModel: SocialViewModel,
    private val userId: String,
) : suspend (String) -> NetflixResult<SocialOperationResult> {
    // the captured id is used, the argument is ignored
    override suspend fun invoke(id: String): NetflixResult<SocialOperationResult> = viewModel.socialRepo.rejectRequest(userId).asResult()
}
