package app.social4

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/** Results of the social operations. */
object ResultBuilders {
    fun withSuccess(id: String): NetflixResult<SocialOperationResult> = NetflixResult.withData(SocialOperationResult(id))

    fun withError(code: Int, message: String?): NetflixResult<SocialOperationResult> = NetflixResult.withError(code, message)
}
