// Stand-in for the JSON classes that the maker's MSL library carries (package c as the SDK names it), handing on
// to org.json. put takes the value first, then the key.
package c

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class JsonTokener(text: String) : JSONTokener(text)

class JsonArray {
    @JvmField
    val items = ArrayList<Any?>()
}

class JsonObject : JSONObject {
    constructor() : super()

    constructor(tokener: JsonTokener) : super(tokener)

    /** Sets [key] to [value]; a null value removes it. */
    fun put(value: Any?, key: String): JsonObject {
        super.put(key, if (value is JsonArray) JSONArray(value.items) else value)
        return this
    }

    override fun toString(indentSpaces: Int): String = super.toString(indentSpaces)
}
