package app.social2

import kotlinx.collections.immutable.PersistentList

/** The kind of players a list section holds. */
enum class PlayerGroupType {
    IncomingInvite,
    MyFriend,
    SuggestedFriend,
    Blocked
}

/** One player's row in a list section. */
data class FriendItem(val player: FenbeNo)

/** A titled section of a social list. */
data class FriendSection(
    val type: PlayerGroupType,
    val title: String = "",
    val items: PersistentList<FriendItem>,
    val count: Int = items.size,
)
