/*
 * Converts RateLimit, a required handle string plus a required nextAvailableAfterMillis integer,
 * to and from the fields of a JSON object opened by the caller. fromJson gathers both by index in
 * any order and validates them only when building the result. toJson forwards to writeValue, which
 * always writes them in the same order.
 */
package data.adapters

import app.graphql.queries.RateLimit
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for RateLimit data class.
 */
object RateLimitAdapter : Adapter<RateLimit> {

    private val FIELD_NAMES = listOf(
        "handle",
        "nextAvailableAfterMillis",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateLimit {
        var handle: String? = null
        // Parsed as an Int, which tops out at 2147483647 ms, about 24.8 days.
        var nextAvailableAfterMillis: Int? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either field is missing, its non-null assertion throws NullPointerException, so no
        // partial RateLimit is ever built.
        return RateLimit(handle = handle!!, nextAvailableAfterMillis = nextAvailableAfterMillis!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateLimit) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateLimit) {
        writer.name("handle")
        StringAdapter.toJson(writer, customScalarAdapters, value.handle)
        writer.name("nextAvailableAfterMillis")
        IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
    }
}
