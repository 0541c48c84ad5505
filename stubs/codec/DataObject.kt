// Stand-in for the maker's MSL library: a decoded MSL object (JSON here), read by key.
package codec

import org.json.JSONObject

class DataObject(private val json: JSONObject) {
    val map: Map<String, Any?>
        get() = json.keys().asSequence().associateWith { json.opt(it) }

    fun getObject(key: String): DataObject = DataObject(json.getJSONObject(key))

    fun getInt(key: String): Int = json.getInt(key)

    fun getLong(key: String): Long = json.getLong(key)

    fun getString(key: String): String = json.getString(key)

    fun optString(key: String, fallback: String?): String? = if (json.has(key)) json.getString(key) else fallback

    override fun toString(): String = json.toString()
}
