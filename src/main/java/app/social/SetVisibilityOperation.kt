/*
 * Sets game presence visibility to the AudienceScope given at construction, through a
 * GamePresenceSetter built on the user agent's GraphQL repository.
 */
package app.social

import app.schema.AudienceScope
import app.social4.GamePresenceSetter
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class SetVisibilityOperation(
    private val settingScope: AudienceScope,
) {
    /**
     * A new setter is built on each call, and its result is returned unchanged.
     */
    suspend fun fetch(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        return GamePresenceSetter(
            userAgent.graphQLRepository,
            settingScope
        ).setGamePresence()
    }
}
