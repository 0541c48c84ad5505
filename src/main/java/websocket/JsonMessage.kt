package websocket

import nrts.topics.TopicPayload
import org.json.JSONObject

/** A JSON message sent to or received from the realtime server. */
class JsonMessage(val json: JSONObject) : TopicPayload {
    companion object {
        /** Hidden-string decoder: decodes nothing, returns its argument. */
        @JvmStatic
        fun decode(s: String): String = s
    }
}
