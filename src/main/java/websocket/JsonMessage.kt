package websocket

import org.json.JSONObject

/** A JSON message sent to or received from the realtime server. */
class JsonMessage(val json: JSONObject) {
    companion object {
        /** Hidden-string decoder: decodes nothing, returns its argument. */
        @JvmStatic
        fun decode(s: String): String = s
    }
}
