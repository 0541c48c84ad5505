package ingame.telemetry

import com.netflix.games.performance.telemetry.Custom
import com.netflix.games.performance.telemetry.InGameEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.JsonUtil
import org.json.JSONException
import org.json.JSONObject
import kotlin.text.Charsets

object ClEventFactory {
    /**
     * Creates a ClEvent from an in-game event.
     *
     * @param event the in-game event
     * @param gameplaySessionId the gameplay session id the events attribute to
     * @return an InGameClEvent that wraps the event with context data
     */
    @JvmStatic
    fun createEvent(
        event: InGameEvent,
        gameplaySessionId: String?
    ): InGameClEvent {
        // Custom events already hold their data as JSON text. Any other event is serialized with
        // Gson, so its payload is whatever fields Gson writes for that class.
        return if (event is Custom) {
            createEventFromJson(
                event.name,
                event.data,
                gameplaySessionId
            )
        } else {
            createEventFromJson(
                event.name,
                JsonUtil.gson.toJson(event)!!,
                gameplaySessionId
            )
        }
    }

    /**
     * Creates a ClEvent from a json representation of the event data.
     *
     * @param clTypeName the type for the object defined in the data field.
     * @param eventDataJson the event data as a json representation
     * @param gameplaySessionId the gameplay session id the events attribute to
     *
     * @return an InGameClEvent that wraps the event with context data
     * @throws IllegalArgumentException if the UTF-8 encoded data exceeds 8000 bytes
     */
    @JvmStatic
    fun createEventFromJson(
        clTypeName: String,
        eventDataJson: String,
        gameplaySessionId: String?
    ): InGameClEvent {
        val dataBytes = eventDataJson.toByteArray(Charsets.UTF_8)
        // The limit counts UTF-8 bytes, not characters. For example, 3000 characters of three
        // bytes each make 9000 bytes and throw, even though 3000 is under 8000.
        if (dataBytes.size > 8000) {
            throw IllegalArgumentException("The event data for event $clTypeName provided exceeds the maximum byte limit of 8000")
        }

        // This runs after the size check, so oversized data is never parsed.
        val jsonParseResult = parseEventJson(clTypeName, eventDataJson)
        val clEvent = InGameClEvent(
            jsonParseResult.first,
            clTypeName,
            gameplaySessionId
        )
        // A parse failure does not throw. The event is still built, with the error object as data
        // and "ExceptionOccurred" instead of the type name as context type.
        if (jsonParseResult.second) {
            clEvent.addContextType(clTypeName)
        } else {
            clEvent.addContextType("ExceptionOccurred")
        }
        return clEvent
    }

    private fun parseEventJson(
        clTypeName: String,
        eventDataJson: String
    ): Pair<JSONObject, Boolean> {
        return try {
            Pair(JSONObject(eventDataJson), true)

        } catch (e: JSONException) {
            // if we can't parse the json for the event data then return data with an error property.
            val errorLogMessage =
                "Error parsing event json for type $clTypeName"
            Log.errorWithThrowable(
                "nf_GenericInGameEvent", errorLogMessage,
                e
            )
            val errorMap = HashMap<String, String>()
            // The parser message is appended with no separator.
            errorMap["error"] = "$errorLogMessage${e.message}"
            Pair(JSONObject(errorMap as Map<*, *>), false)
        }
    }
}
