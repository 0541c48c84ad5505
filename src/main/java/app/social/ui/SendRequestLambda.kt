package app.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * Sends a friend request to the handle given at construction.
 */
internal class SendRequestLambda(
    private val viewModel: SocialViewModel,
    private val handle: String,
) : suspend (String) -> NetflixResult<SocialOperationResult> {
    // the captured handle is used, the argument is ignored
    override suspend fun invoke(id: String): NetflixResult<SocialOperationResult> = viewModel.socialRepo.sendRequest(handle).asResult()
}
