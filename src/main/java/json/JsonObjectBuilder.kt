package json

import org.json.JSONArray
import org.json.JSONObject

/** Builds the JSON objects handed to the social web app; toString gives the JSON text. */
class JsonObjectBuilder {
    private val json = JSONObject()

    fun put(value: Any?, key: String): JsonObjectBuilder {
        json.put(key, when (value) {
            null -> JSONObject.NULL
            is JsonObjectBuilder -> value.json
            is JsonArray -> value.array
            else -> value
        })
        return this
    }

    override fun toString(): String = json.toString()
}

/** A JSON array of [values]. */
class JsonArray(values: List<Any?>) {
    val array = JSONArray(values)

    override fun toString(): String = array.toString()
}
