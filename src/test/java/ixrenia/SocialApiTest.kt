package ixrenia

import androidx.test.core.app.ApplicationProvider
import app.social.SocialEventHandlers
import app.social.SocialEventCallback
import app.social3.SocialPresenceReporter
import app.social4.FetchedPlayer
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presence.PresenceStatus2

/** The social store over the Room database: rows as stored and read back, and the flows after each change. */
@RunWith(RobolectricTestRunner::class)
class SocialApiTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val callback = object : SocialEventCallback {
        override fun loadIncomingInvites() {}
        override fun loadConnectedFriends() {}
        override fun loadSuggestedFriends() {}
    }
    private val store = SocialApi(context, SocialEventHandlers(SocialPresenceReporter(context), callback))

    private fun fetched(guid: String, status: PresenceStatus = PresenceStatus.OFFLINE) =
        FetchedPlayer("P1", guid, ConnectionState.SUGGESTED, "h-$guid", "https://img/$guid", status, 1700L, "Tile Quest", "81", null, listOf("friend of Cy"))

    @Test
    fun playersAreStoredPerListAndFollowEachChange() = runBlocking(Dispatchers.IO) {
        store.replaceConnections("P1", ConnectionState.SUGGESTED, listOf(fetched("A", PresenceStatus.ONLINE), fetched("B")))
        store.replaceConnections("P2", ConnectionState.SUGGESTED, listOf(fetched("C")))
        assertEquals(
            SocialPlayerEntry("P1", "A", "h-A", "https://img/A", ConnectionState.SUGGESTED, false, PresenceStatus.ONLINE, 1700L, "Tile Quest", 81, listOf("friend of Cy")),
            store.getSocialPlayers("P1").first { it.playerId == "A" },
        )
        val suggested = store.observeConnections("P1", ConnectionState.SUGGESTED)
        assertEquals(listOf(PresenceStatus2.Available, PresenceStatus2.NA), suggested.first().map { it.status })

        val moved = async { withTimeout(5000) { suggested.first { list -> list.map { it.id } == listOf("A") } } }
        yield()
        store.updateStatus("invite-accepted", "B", ConnectionState.CONNECTED)
        moved.await()
        assertEquals(listOf("B"), store.loadFriends("P1").map { it.id })
        store.updatePresence("presence", "A", PresenceStatus.OFFLINE, 1800L)
        assertEquals(PresenceStatus2.NA, store.observePlayer("P1", "A").first()?.status)
        assertEquals(1800L, store.getSocialPlayers("P1").first { it.playerId == "A" }.presenceLatestTimestamp)

        store.replaceConnections("P1", ConnectionState.SUGGESTED, emptyList())
        assertEquals(listOf("B"), store.getSocialPlayers("P1").map { it.playerId })
        assertEquals(null, store.observePlayer("P1", "A").first())
        assertEquals(listOf("C"), store.getSocialPlayers("P2").map { it.playerId })
    }
}
