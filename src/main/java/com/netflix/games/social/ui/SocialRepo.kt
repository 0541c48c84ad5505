package com.netflix.games.social.ui

import app.social.ActivityFlowHolder
import app.social.NotificationFlowHolder
import app.social2.AudienceOption
import app.social2.FenbeNo
import app.social2.ReportPlayerData
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import kotlinx.coroutines.flow.Flow

/** The social lists, actions and settings the screens and the menu use (implemented by SocialRepoImpl). */
interface SocialRepo {
    fun observeFriends(): Flow<Any?>
    fun observeRequests(): Flow<Any?>
    fun observeProfileSocial(): Flow<Any?>
    fun observeFriendsFor(profileId: String): Flow<Any?>
    fun observeSuggestions(): Flow<Any?>
    fun observeBlocked(): Flow<Any?>
    fun observeActivity(): ActivityFlowHolder
    fun observeNotifications(): NotificationFlowHolder
    suspend fun sendRequest(userId: String): NetflixResult<SocialOperationResult>
    suspend fun refreshFriends(): Any?
    suspend fun fetchFriendCount(): Int?
    suspend fun removeFriend(userId: String): NetflixResult<SocialOperationResult>
    suspend fun loadRecommendations(): Any?
    suspend fun blockUser(userId: String): NetflixResult<SocialOperationResult>
    suspend fun clearRequests(): Any?
    suspend fun fetchPendingCount(): Any?
    suspend fun acceptRequest(userId: String): NetflixResult<SocialOperationResult>
    suspend fun fetchFriendList(): List<Any?>
    suspend fun rejectRequest(userId: String): NetflixResult<SocialOperationResult>
    suspend fun followUser(userId: String): Any?
    suspend fun unfollowUser(userId: String): Any?
    suspend fun hideActivity(userId: String): Any?
    suspend fun inviteFriends(userIds: List<Any?>)

    /** Who sees the player's game presence. */
    suspend fun fetchVisibility(): NetflixResult<AudienceOption>
    suspend fun setVisibility(option: AudienceOption): Any?

    /** The player actions and look-ups of the social screens (app.social.ui). */
    suspend fun unblockPlayer(userId: String): NetflixResult<SocialOperationResult>
    suspend fun reportPlayer(data: ReportPlayerData): NetflixResult<SocialOperationResult>
    suspend fun getPlayer(playerId: String): NetflixResult<FenbeNo>
    /** Finds a player by handle. */
    suspend fun fetchProfile(handle: String): NetflixResult<FenbeNo>
    /** Reloads one player after an action changed it. */
    suspend fun refreshUser(userId: String)
}
