package app.social.ui

import app.social2.FenbeNo
import app.social2.FriendItem
import app.social2.FriendSection
import app.social2.PlayerGroupType
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** A repository list of players (a list of [FenbeNo]) as a titled section of [type]. */
class SocialStateSource(
    private val players: Flow<Any>,
    private val type: PlayerGroupType = PlayerGroupType.SuggestedFriend,
    private val title: String = "Suggested Friends",
) : Flow<FriendSection> {
    override suspend fun collect(collector: FlowCollector<FriendSection>) {
        players.collect { list ->
            val items = (list as? List<*>).orEmpty().filterIsInstance<FenbeNo>().map { FriendItem(it) }
            collector.emit(FriendSection(type, title, items.toPersistentList()))
        }
    }
}

/** Keeps the latest section of [source] once started (the screen reads [sections]). */
class SocialListSource(private val source: Flow<FriendSection>) {
    val sections = MutableStateFlow<FriendSection?>(null)

    suspend fun start() {
        source.collect { sections.value = it }
    }
}

/** Orders players: available first, then by handle. */
object SortComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as? FenbeNo ?: return 0
        val second = b as? FenbeNo ?: return 0
        return compareValuesBy(first, second, { it.status.ordinal }, { it.handle })
    }
}
