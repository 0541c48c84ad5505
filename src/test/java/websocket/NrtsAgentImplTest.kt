package websocket

import app.services.AgentLocator
import app.services.AgentRegistry
import app.social.SocialEventHandlerImpl
import app.social.SocialSubscriptionHandler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nrts.topics.SubscriptionUpdate
import nrts.topics.Topic
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import payload.parse.ItemsSyncCommand
import reporting.ErrorReporter
import services.AgentStartCoordinator
import services.SocialSubscriptionHandler as PlatformCallback

/** The realtime agent against a websocket server on this machine (okhttp's MockWebServer). */
@RunWith(RobolectricTestRunner::class)
class NrtsAgentImplTest {
    private val server = MockWebServer()
    private val fromSdk = LinkedBlockingQueue<JSONObject>()
    @Volatile private var serverSocket: WebSocket? = null
    private lateinit var context: PlatformClientContext
    private lateinit var agent: NrtsAgentImpl

    private inner class Platform(agents: List<Agent>) : NetflixPlatform {
        override val serviceLocator = AgentLocator(context, agents)
        override fun start() {}
        override fun onStarted(status: Status, cause: Agent?) {}
        override fun getRegistry(): AgentRegistry = serviceLocator
        override fun addCallback(cb: PlatformCallback) {}
        override fun removeCallback(cb: PlatformCallback) = false
        override fun isReady() = true
    }

    @Before
    fun connect() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                serverSocket = webSocket
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                fromSdk.add(JSONObject(text))
            }
        }))
        server.start()
        context = PlatformClientContext(RuntimeEnvironment.getApplication())
        agent = NrtsAgentImpl(context, ConnectionConfig(server.url("/").toString().replace("http", "ws")))
        val platform = Platform(listOf(agent))
        NetflixPlatformProvider.setNetflixPlatform(platform)
        agent.attach(platform.serviceLocator)
        agent.start(AgentStartCoordinator(platform))
        runBlocking { withTimeout(5000) { while (!agent.nrtsClient.subscriptionStore.connected || serverSocket == null) delay(10) } }
    }

    @After
    fun stop() {
        NetflixPlatformProvider.setNetflixPlatform(null)
        server.shutdown()
    }

    private fun nextMessage() = fromSdk.poll(5, TimeUnit.SECONDS)!!

    @Test
    fun topicIsSubscribedWhileCollectedAndGetsTheServersUpdates() = runBlocking {
        val topic = Topic("ngp-sdk-presence", JsonMessage(JSONObject().put("ucid", "p1")))
        val firstEvent = async(Dispatchers.IO) { agent.subscribeTopic(topic).first() }

        val subscribe = nextMessage()
        assertEquals("subscribe", subscribe.getString("type"))
        assertEquals("p1", subscribe.getJSONObject("topics").getJSONObject("ngp-sdk-presence").getString("ucid"))
        val key = subscribe.getString("subscriptionId")

        serverSocket!!.send("""{"type":"update","subscriptionId":"$key","updatedAt":7,"data":{"presenceState":"ONLINE"}}""")
        val update = withTimeout(5000) { firstEvent.await() } as SubscriptionUpdate
        assertEquals(topic, update.topic)
        assertEquals(7L, update.updatedAt)
        assertEquals("ONLINE", update.data.json.getString("presenceState"))

        val unsubscribe = nextMessage()
        assertEquals("unsubscribe", unsubscribe.getString("type"))
        assertEquals(key, unsubscribe.getString("subscriptionId"))
    }

    @Test
    fun socialSubscriptionSendsAnEchoWithThePlayerIdEveryThirtySeconds() {
        val userAgent = UserAgent(context).apply { userProfileState.currentProfile = UserProfileImpl(JSONObject().put("guid", "PRF9").put("ucid", "player-9")) }
        SocialSubscriptionHandler(userAgent, SocialEventHandlerImpl()).subscribe("onInit")

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        val echo = nextMessage()
        assertEquals("sdk-echo", echo.getString("type"))
        assertEquals("player-9", echo.getJSONObject("payload").getString("fieldTwo"))

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("sdk-echo", nextMessage().getString("type"))
    }

    @Test
    fun aMessageCountsAsSentOnlyWhileTheSocketIsOpen() {
        val client = agent.webSocketManager.subscriptionStore.webSocketClient
        assertTrue(client.sendMessage("""{"type":"ping"}"""))
        assertEquals("ping", nextMessage().getString("type"))
        agent.socketHolder.socket!!.cancel()
        runBlocking { withTimeout(5000) { while (agent.webSocketManager.subscriptionStore.connected) delay(10) } }
        assertFalse(client.sendMessage("""{"type":"ping"}"""))
    }

    @Test
    fun itemMessagesWithoutItemsOrForAnUnknownSubscriptionAreLoggedAsErrors() {
        Logger.INSTANCE.clear()
        serverSocket!!.send("{}")
        val item = JSONObject().put("", JSONObject())
        ItemsSyncCommand(agent.webSocketManager.subscriptionStore, ErrorReporter(), JSONObject().put("", JSONArray().put(item))).execute()

        val deadline = System.currentTimeMillis() + 5000
        while (Logger.INSTANCE.events.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val errors = Logger.INSTANCE.events.map { it as ErrorOccurred }
        assertEquals(listOf("{}", "{}"), errors.map { it.errorDetails.messages!!.single() })
        assertEquals(listOf("INTERNAL_ERROR", "INTERNAL_ERROR"), errors.map { it.errorDetails.name })
    }
}
