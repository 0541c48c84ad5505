package ingame.telemetry

import com.netflix.cl.model.Event
import org.json.JSONObject

/** A game's telemetry event as a client-logging event: its [data], its [eventName] and its context types. */
class InGameClEvent(val data: JSONObject, val eventName: String, val sessionId: String?) :
    Event(data, eventName, sessionId) {
    val contextTypes = mutableListOf<String>()

    fun addContextType(type: String) {
        contextTypes.add(type)
    }
}
