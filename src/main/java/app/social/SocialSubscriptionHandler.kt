/*
 * Keeps a realtime topic connection alive and passes its incoming events to a social event sink.
 * With ECHO_ENABLED set, subscribe only installs this object as the web-socket manager's handler
 * and restarts a 30-second loop in which runEchoLoop sends an sdk-echo message whenever the store
 * reports connected. With it cleared, subscribe instead subscribes each topic with a ucid payload
 * on the IO dispatcher and collects the manager's public events. onEvent drops events the
 * DuplicateEventFilter reports and forwards the rest. The subscribed and collecting flags make
 * later subscribe calls skip work already done.
 */
package app.social

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nrts.topics.EventReceiver
import nrts.topics.NrtsAgent
import nrts.topics.SubscriptionEvent
import nrts.topics.Topic
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random
import websocket.JsonMessage
import websocket.NrtsAgentImpl

internal class SocialSubscriptionHandler(
    private val userAgent: UserAgent,
    socialNrtsEventHandler: SocialEventHandlerImpl,
) : EventReceiver {
    companion object {
        private const val TAG = "nf_socialSubscriptionHandler"
        internal const val ECHO_ENABLED = true
        const val EMPTY_CATEGORY = ""

        // Sends an sdk-echo message while connected, then schedules the next run in 30 seconds.
        private fun runEchoLoop(subscriptionHandler: SocialSubscriptionHandler) {
            // Requires the platform to exist and its "NrtsAgent" entry to be an NrtsAgentImpl; the
            // non-null cast throws otherwise, and no next run gets posted.
            val netflixService = NetflixPlatformProvider.getNetflixPlatform()
            val agent = netflixService?.serviceLocator?.agents?.get("NrtsAgent") as NrtsAgent
            val webSocketManager = (agent as NrtsAgentImpl).webSocketManager
            var connectionState = webSocketManager.subscriptionStore
            if (connectionState.connected) {
                // While ECHO_ENABLED is true this condition always holds; either branch ends with
                // the next run posted 30 s later.
                if (ECHO_ENABLED || (subscriptionHandler.subscribed && subscriptionHandler.sentRequests["ngp-sdk-echo"] != null )) {
                    val echoObj = JSONObject()
                    try {
                        echoObj.putOpt("category", EMPTY_CATEGORY)
                        echoObj.putOpt("type", "sdk-echo")
                        // The upper bound is exclusive, so msgId is a decimal string from 20001 to
                        // Int.MAX_VALUE - 1, for example "48213".
                        val msgId = Random.nextInt(20001, Int.MAX_VALUE).toString()
                        echoObj.putOpt("msgId", msgId)

                        val payloadObj = JSONObject()
                        // putOpt skips null values, so fieldTwo is left out when currentPlayerId
                        // is null.
                        payloadObj.putOpt("fieldOne", System.currentTimeMillis())
                        payloadObj.putOpt("fieldTwo", subscriptionHandler.userAgent.currentPlayerId)
                        echoObj.putOpt("payload", payloadObj)
                    } catch (e: JSONException) {
                        // After a JSONException the message is still sent, carrying whatever
                        // fields were set before the failure.
                        Log.debug(TAG, "buildEchoMsg: $e")
                    }
                    val strData = echoObj.toString()
                    Log.debug(TAG, "sending sdk-echo")
                    // The store is read again right before sending, so a disconnect during message
                    // building skips the send.
                    connectionState = webSocketManager.subscriptionStore
                    if (connectionState.connected) {
                        connectionState.webSocketClient.sendMessage(strData)
                    }
                } else {
                    MainThreadHandler.handler.postDelayed(subscriptionHandler.echoRunnable,30000)
                    return
                }
            }


            // Posted even when not connected, so the loop keeps polling every 30 s until its
            // callback is removed from the handler.
            MainThreadHandler.handler.postDelayed(subscriptionHandler.echoRunnable,30000)
        }
    }


    internal val eventHandler: NrtsKeyedSubscriber.SocialEventSink = socialNrtsEventHandler
    internal var collectJob: Job? = null
    /**
     * Topic names in SocialEventType declaration order, used both for subscribing and for
     * registering types with the duplicate filter.
     */
    internal val topics: ArrayList<String> = SocialEventType.values().map { type -> type.topicName() } as ArrayList<String>
    private var subscribed: Boolean = false
    /**
     * Maps each subscribed topic name to the flow returned by subscribeTopic; runEchoLoop looks up
     * the echo topic's entry here.
     */
    internal val sentRequests: MutableMap<String, Flow<SubscriptionEvent>?> = mutableMapOf()
    internal val dispatcher = DuplicateEventFilter()
    private var collecting: Boolean = false

    /**
     * A single instance is kept so subscribe can remove a pending run by identity before posting a
     * new one.
     */
    internal val echoRunnable = Runnable {
        SocialSubscriptionHandler.runEchoLoop(this@SocialSubscriptionHandler)
    }

    override fun onEvent(event: SubscriptionEvent) {
        // The duplicate check is keyed by topic name, so the filter judges each event against its
        // own topic.
        if (!dispatcher.isDuplicateEvent(event.topic.name, event)) {
            eventHandler.handleEvent(event.topic.name, event)
        }
    }

    fun subscribe(source: String) {
        if (ECHO_ENABLED) {
            val netflixService = NetflixPlatformProvider.getNetflixPlatform()
            val nrtsAgent = netflixService?.serviceLocator?.agents?.get("NrtsAgent") as NrtsAgent
            val webSocketManager = (nrtsAgent as NrtsAgentImpl).webSocketManager
            webSocketManager.handler = this@SocialSubscriptionHandler
            // Removing first stops repeated subscribe calls from running parallel echo loops; each
            // call restarts the 30 s delay.
            MainThreadHandler.handler.removeCallbacks(echoRunnable)
            MainThreadHandler.handler.postDelayed(echoRunnable,30000)
            return
        }
        // Reached only when ECHO_ENABLED is false; the work runs on the IO dispatcher in a fresh
        // scope not bound to this object.
        CoroutineScope(Dispatchers.IO).launch {
            if (subscribed) {
                Log.debug(TAG, "already subscribed to Topics, skip source: $source")
                return@launch
            }

            Log.debug(TAG, "subscribe to Topics source: $source")
            collectJob?.cancel()
            collectJob = null
            val netflixService = NetflixPlatformProvider.getNetflixPlatform()
            val nrtsAgent = netflixService?.serviceLocator?.agents?.get("NrtsAgent") as NrtsAgent

            val ucid = userAgent.currentPlayerId
            // With no current player id no topic is subscribed, yet subscribed is still set below,
            // so later calls skip without another attempt.
            if (ucid != null) {
                for (topicName in topics) {
                    // The echo topic gets no subscribeTopic call.
                    if (topicName == "ngp-sdk-echo") {
                        continue
                    }
                    val msgObj = JSONObject()
                    // Each topic request carries a JSON body of the form {"ucid": <player id>}.
                    msgObj.put("ucid", ucid)
                    sentRequests[topicName] = (nrtsAgent as NrtsAgentImpl).subscribeTopic(Topic(topicName, JsonMessage(msgObj)))
                }
                dispatcher.registerMessageTypes(topics)
            }
            subscribed = true

            // collect suspends for as long as the public events flow runs, so this flag keeps one
            // collector per handler.
            if (!collecting) {
                collecting = true
                (nrtsAgent as NrtsAgentImpl).webSocketManager.publicEvents.collect(SubscriptionEventCollector(this@SocialSubscriptionHandler))
            }
        }
    }
}
