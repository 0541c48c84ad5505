package com.netflix.games.social.ui

import app.social.ActivityFlowHolder
import app.social.NotificationFlowHolder
import app.social2.AudienceOption
import app.social2.ReportPlayerData
import com.netflix.games.NetflixResult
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
    suspend fun sendRequest(userId: String): Any?
    suspend fun refreshFriends(): Any?
    suspend fun fetchFriendCount(): Int?
    suspend fun removeFriend(userId: String): Any?
    suspend fun loadRecommendations(): Any?
    suspend fun blockUser(userId: String): Any?
    suspend fun clearRequests(): Any?
    suspend fun fetchPendingCount(): Any?
    suspend fun acceptRequest(userId: String): Any?
    suspend fun fetchFriendList(): List<Any?>
    suspend fun rejectRequest(userId: String): Any?
    suspend fun followUser(userId: String): Any?
    suspend fun unfollowUser(userId: String): Any?
    suspend fun hideActivity(userId: String): Any?
    suspend fun inviteFriends(userIds: List<Any?>)

    /** Who sees the player's game presence. */
    suspend fun fetchVisibility(): NetflixResult<AudienceOption>
    suspend fun setVisibility(option: AudienceOption): Any?

    /** How many friend invites wait for the player, and how many friends are online, as the lists change. */
    fun invitesCountFlow(): Flow<Int>
    fun availableFriendsCountFlow(): Flow<Int>
    suspend fun refreshInvites(): Any?

    /** The player with a handle. */
    suspend fun fetchProfile(handle: String): Any?
    suspend fun unblockPlayer(playerId: String): Any?
    suspend fun reportPlayer(report: ReportPlayerData): Any?
}
