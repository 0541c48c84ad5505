package app.social

import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import ixrenia.ConnectionState
import ixrenia.SocialApiWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import nrts.topics.SubscriptionPayload
import nrts.topics.SubscriptionUpdate
import nrts.topics.Topic
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import websocket.JsonMessage

/** Social realtime events: routed by topic, deduplicated, and applied to the social store by their kind. */
@RunWith(RobolectricTestRunner::class)
class SocialEventHandlerImplTest {
    private val applied = Channel<String>(Channel.UNLIMITED)
    private val store = object : SocialApiWrapper {
        override suspend fun updatePresence(topic: String, targetPlayerId: String, status: PresenceStatus, updatedAt: Long) {
            applied.send("presence $targetPlayerId $status $updatedAt")
        }

        override suspend fun updateStatus(topic: String, targetPlayerId: String, status: ConnectionState) {
            applied.send("status $targetPlayerId $status")
        }
    }
    private val handler = SocialEventHandlerImpl().apply {
        initialized = true
        socialApi = store
    }

    private fun update(topic: String, data: String, updatedAt: Long = 1) =
        SubscriptionUpdate("s1", updatedAt, SubscriptionPayload(JSONObject(data)), Topic(topic, JsonMessage(JSONObject())))

    private fun next() = runBlocking { withTimeout(5000) { applied.receive() } }

    private fun nothingApplied() = assertNull(runBlocking { withTimeoutOrNull(300) { applied.receive() } })

    @Test
    fun eventOfAnUnsubscribedTopicReachesTheSocialStoreThroughTheManagerOnce() {
        val manager = websocket.NrtsAgentImpl(PlatformClientContext(RuntimeEnvironment.getApplication())).webSocketManager
        val subscriptionHandler = SocialSubscriptionHandler(UserAgent(PlatformClientContext(RuntimeEnvironment.getApplication())), handler)
        manager.handler = subscriptionHandler
        val invite = update(SocialEventType.INVITED_BY.topicName(), """{"targetPlayerId":"t1","playerId":"p1"}""")

        manager.dispatchEvent(invite)
        assertEquals("status t1 INCOMING_INVITE", next())
        manager.dispatchEvent(invite)
        nothingApplied()
    }

    @Test
    fun eventKindsApplyTheirStatusAndPresence() {
        val ids = """"targetPlayerId":"t1","playerId":"p1""""
        handler.handleEvent("ngp-sdk-invite-accepted", update("ngp-sdk-invite-accepted", "{$ids}"))
        assertEquals("status t1 CONNECTED", next())
        handler.handleEvent("ngp-sdk-player-blocked", update("ngp-sdk-player-blocked", "{$ids}"))
        assertEquals("status t1 BLOCKED", next())
        handler.handleEvent("ngp-sdk-presence", update("ngp-sdk-presence", """{$ids,"presenceState":"ONLINE","updatedAt":5}"""))
        assertEquals("presence t1 ONLINE 5", next())
        handler.handleEvent("ngp-sdk-presence", update("ngp-sdk-presence", """{$ids,"presenceState":"online"}""", 2))
        assertEquals(true, next().startsWith("presence t1 OFFLINE"))
    }

    @Test
    fun withoutASocialStoreAReceivedInviteReloadsTheIncomingInvites() {
        val handler = SocialEventHandlerImpl().apply {
            initialized = true
            callback = object : SocialEventCallback {
                override fun loadIncomingInvites() { applied.trySend("invites") }
                override fun loadConnectedFriends() { applied.trySend("friends") }
                override fun loadSuggestedFriends() { applied.trySend("suggested") }
            }
        }
        val topic = SocialEventType.INVITED_BY.topicName()
        handler.handleEvent(topic, update(topic, """{"targetPlayerId":"t1","playerId":"p1"}"""))
        assertEquals("invites", next())
    }

    @Test
    fun unblockEchoAndIncompleteEventsChangeNothing() {
        handler.handleEvent("ngp-sdk-player-unblocked", update("ngp-sdk-player-unblocked", """{"targetPlayerId":"t1","playerId":"p1"}"""))
        handler.handleEvent("ngp-sdk-echo", update("ngp-sdk-echo", """{"targetPlayerId":"t1","playerId":"p1"}"""))
        handler.handleEvent("ngp-sdk-player-blocked", update("ngp-sdk-player-blocked", """{"targetPlayerId":"t1"}"""))
        nothingApplied()
    }
}
