package app.social.ui

import app.social2.FriendSection
import app.social2.PlayerGroupType
import com.netflix.games.social.ui.SocialRepo
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/** The Friends screen: incoming invites, then friends, with the Add Friends button. */
class FriendsViewModel(socialRepo: SocialRepo) : SocialViewModel(socialRepo) {
    val isLoaded = MutableStateFlow(false)
    val isEmpty = MutableStateFlow(true)
    val displayAddFriendsButton = MutableStateFlow(true)
    val sections = MutableStateFlow<PersistentList<FriendSection>>(persistentListOf())

    override suspend fun loadInBackground() {
        combine(
            SocialStateSource(socialRepo.observeRequests().filterNotNull(), PlayerGroupType.IncomingInvite, "Invites"),
            SocialStateSource(socialRepo.observeFriends().filterNotNull(), PlayerGroupType.MyFriend, "Friends"),
        ) { invites, friends -> persistentListOf(invites, friends) }
            .collect {
                sections.value = it
                isEmpty.value = it.all { section -> section.items.isEmpty() }
                isLoaded.value = true
            }
    }
}

/** The Blocked Players screen. */
class SocialPlayersViewModel(socialRepo: SocialRepo) : SocialViewModel(socialRepo) {
    val isSearchActive = MutableStateFlow(false)
    val isBlocking = MutableStateFlow(true)
    private val flowHolder = SocialListSource(
        SocialStateSource(socialRepo.observeBlocked().filterNotNull(), PlayerGroupType.Blocked, "Blocked"),
    )
    val fenbeNoSection: Flow<FriendSection?> = flowHolder.sections

    override suspend fun loadInBackground() = flowHolder.start()
}
