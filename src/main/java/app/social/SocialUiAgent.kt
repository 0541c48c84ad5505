package app.social

import com.netflix.games.NetflixResult
import app.schema.AudienceScope
import com.netflix.mediaclient.service.user.UserAgent
import ixrenia.SocialApi
import kotlinx.coroutines.flow.Flow

/** The social agent as the social repository uses it: the store's lists, the readiness gate and presence. */
interface SocialUiAgent {
    val userAgent: UserAgent?
    val friendStore: SocialApi

    fun getBlockedFlow(): Flow<*>
    fun getIncomingInvites(): Flow<*>
    fun getConnectedFriends(): Flow<*>
    fun getSuggestedFriends(): Flow<*>
    fun getUserFlow(id: String): Flow<*>
    fun getSocialState(): NetflixResult<UserAgent>
    suspend fun runWithUserAgent(block: suspend (UserAgent) -> NetflixResult<Any>): NetflixResult<Any>
    suspend fun fetchGamePresence(): NetflixResult<AudienceScope>
}
