package app.social

import app.config.SdkConfigSource
import app.graphql.queries.SocialMutation
import app.schema.NGPFriendship_AcceptInvitationInput
import app.schema.RemovePlayerBlockInput
import app.social2.FenbeNo
import app.social2.ReportPlayerData
import app.social.fetch.FetchConnectedList
import app.social4.runSocialOperation
import common.InstanceProvider
import app.schema.AudienceScope
import app.social2.AudienceOption
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Implements SocialRepo mostly by delegating to socialUiAgent. Observe methods return its flows
 * directly, and one-shot actions run through runWithUserAgent, which passes the block a user agent
 * (named it) exposing graphQLRepository. Only fetchFriendCount reads sdkConfigAgent, and the
 * friend count is the only state held here.
 */
class SocialRepoImpl(
    private val socialUiAgent: SocialUiAgent,
    private val sdkConfigAgent: SdkConfigSource,
) : SocialRepo {

    // Kept once the SDK settings have been read
    private var cachedFriendCount: Int? = null

    override fun observeFriends(): Flow<Any?> = socialUiAgent.getConnectedFriends()

    override suspend fun sendRequest(userId: String): Any? = socialUiAgent.runWithUserAgent(SendRequestAction(socialUiAgent, userId))

    override fun observeRequests(): Flow<Any?> = socialUiAgent.getIncomingInvites()

    /**
     * The fetched list is passed to reportFriends and then returned, so the caller gets the same
     * list that was reported.
     */
    override suspend fun refreshFriends(): Any? = socialUiAgent.runWithUserAgent {
        FetchConnectedList(socialUiAgent.appContext, it, socialUiAgent.ixreNiaManager, socialUiAgent.socialNetwork, InstanceProvider.get()).fetch()
            .also(socialUiAgent::reportFriends)
    }

    /**
     * The first successful call reads the settings and stores the count, and later calls return
     * the stored value. If the settings are null, the method returns null and stores nothing, so
     * the next call reads the settings again.
     */
    override suspend fun fetchFriendCount(): Int? {
        cachedFriendCount?.let { return it }
        val settings = sdkConfigAgent.getSdkSettings() ?: return null
        val count = settings.friendCount
        cachedFriendCount = count
        return count
    }

    override suspend fun removeFriend(userId: String): Any? = socialUiAgent.runWithUserAgent(SocialOperationFetcher(socialUiAgent, userId)::fetch)

    override suspend fun loadRecommendations(): Any? = socialUiAgent.runWithUserAgent(LoadRecommendationsAction(socialUiAgent))

    override suspend fun blockUser(userId: String): Any? = socialUiAgent.runWithUserAgent(BlockUserAction(socialUiAgent, userId))

    /**
     * Maps the presence scope to an option: YOU becomes ONLY_YOU and FRIENDS becomes ONLY_FRIENDS.
     * Any other scope, or missing data, falls through to the error path below.
     */
    override suspend fun fetchVisibility(): NetflixResult<AudienceOption> {
        val response = socialUiAgent.fetchGamePresence()
        val value = response.data
            ?.let {
                when (it) {
                    AudienceScope.YOU -> AudienceOption.ONLY_YOU
                    AudienceScope.FRIENDS -> AudienceOption.ONLY_FRIENDS
                    else -> null
                }
            }

        if (value != null) {
            return NetflixResult.withData(value)
        }
        // The response's own error is passed on when present. For example, with null data and a
        // null error, the result is an error of -1.
        return response.error?.let { NetflixResult.withError(it) }
            ?: NetflixResult.withError(-1)
    }

    override suspend fun clearRequests(): Any? = socialUiAgent.runWithUserAgent(FetchSuggestedListLambda(socialUiAgent))

    /**
     * The guid is read once, when this method is called, so the flow follows the profile that was
     * current then. With no user agent or no guid, the returned flow completes without emitting.
     */
    override fun observeProfileSocial(): Flow<Any?> {
        val guid = socialUiAgent.userAgent?.getCurrentProfileGuid()
        return if (guid != null) {
            socialUiAgent.friendStore.friendsFlow(guid)
        } else {
            emptyFlow()
        }
    }

    override fun observeFriendsFor(profileId: String): Flow<Any?> =
        socialUiAgent.getUserFlow(profileId)

    override suspend fun fetchPendingCount(): Any? = socialUiAgent.runWithUserAgent(PendingCountAction(socialUiAgent))

    override fun observeActivity(): ActivityFlowHolder = ActivityFlowHolder(socialUiAgent.getIncomingInvites())

    override fun observeNotifications(): NotificationFlowHolder = NotificationFlowHolder(socialUiAgent.getConnectedFriends())

    /**
     * Each direct mutation here and below goes through runSocialOperation, using the
     * graphQLRepository of the user agent that runWithUserAgent supplies.
     */
    override suspend fun acceptRequest(userId: String): Any? = socialUiAgent.runWithUserAgent {
        runSocialOperation(it.graphQLRepository, SocialMutation(NGPFriendship_AcceptInvitationInput(userId)))
    }

    /**
     * Friends are loaded only when the social state has data, has no error, and yields a profile
     * guid. Every other case returns an empty list, so a failure looks the same as having no
     * friends.
     */
    override suspend fun fetchFriendList(): List<Any?> {
        val response = socialUiAgent.getSocialState()
        val userAgent = response.data
        if (userAgent != null && response.error == null) {
            val guid = userAgent.getCurrentProfileGuid()
            if (guid != null) {
                return socialUiAgent.friendStore.loadFriends(guid)
            }
        }
        return emptyList()
    }

    override fun observeSuggestions(): Flow<Any?> = socialUiAgent.getSuggestedFriends()

    override fun observeBlocked(): Flow<Any?> = socialUiAgent.getBlockedFlow()

    override suspend fun rejectRequest(userId: String): Any? = socialUiAgent.runWithUserAgent(FetchSocialOperation(socialUiAgent, userId))

    override suspend fun followUser(userId: String): Any? = socialUiAgent.runWithUserAgent(UpdateSocialOperation(socialUiAgent, userId))

    override suspend fun unfollowUser(userId: String): Any? = socialUiAgent.runWithUserAgent(SocialOperationFetcher(socialUiAgent, userId)::fetch)

    override suspend fun hideActivity(userId: String): Any? = socialUiAgent.runWithUserAgent(FetchPlayerLambda(socialUiAgent, userId))

    /**
     * Uses the same checks as fetchFriendList, but on any failed check it returns without sending
     * invites and without reporting anything.
     */
    override suspend fun inviteFriends(userIds: List<Any?>) {
        val response = socialUiAgent.getSocialState()
        val userAgent = response.data ?: return
        if (response.error != null) return
        userAgent.getCurrentProfileGuid()?.let {
            socialUiAgent.friendStore.inviteFriends(it, userIds)
        }
    }

    /**
     * The when has no else branch, so every AudienceOption needs its own case here before this
     * compiles.
     */
    override suspend fun setVisibility(option: AudienceOption): Any? {
        val scope = when (option) {
            AudienceOption.ONLY_YOU -> AudienceScope.YOU
            AudienceOption.ONLY_FRIENDS -> AudienceScope.FRIENDS
        }
        return socialUiAgent.runWithUserAgent(SetVisibilityOperation(scope)::fetch)
    }

    /**
     * The cast is unchecked, so the list element type is not verified at this point.
     * ListSizeCollector receives this flow builder as the target it emits counts into.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invitesCountFlow(): Flow<Int> = flow { (socialUiAgent.getIncomingInvites() as Flow<List<Any>>).collect(ListSizeCollector(this)) }

    /**
     * Which friends count as available is decided by AvailableCountCollector, which emits its
     * counts into this flow builder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun availableFriendsCountFlow(): Flow<Int> =
        flow { (socialUiAgent.getConnectedFriends() as Flow<List<FenbeNo>>).collect(AvailableCountCollector(this)) }

    override suspend fun refreshInvites(): Any? = socialUiAgent.runWithUserAgent(FetchInviteListLambda(socialUiAgent))

    override suspend fun fetchProfile(handle: String): Any? = socialUiAgent.runWithUserAgent(SearchFriendsAction(socialUiAgent, handle))

    override suspend fun unblockPlayer(playerId: String): Any? = socialUiAgent.runWithUserAgent {
        runSocialOperation(it.graphQLRepository, SocialMutation(RemovePlayerBlockInput(playerId)))
    }

    override suspend fun reportPlayer(report: ReportPlayerData): Any? =
        socialUiAgent.runWithUserAgent { runSocialOperation(it.graphQLRepository, SocialMutation(report)) }
}
