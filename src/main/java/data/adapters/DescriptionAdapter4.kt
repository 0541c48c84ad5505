/*
 * Maps the single optional "description" string of Description4 to and from JSON inside an object
 * the caller has already begun. fromJson collects the field by name, and toJson forwards to
 * writeValue, which writes only the name and value, never the braces.
 */
package data.adapters

import app.graphql.queries.Description4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for Description4 data class.
 */
object DescriptionAdapter4 : Adapter<Description4> {

    private val FIELD_NAMES = listOf(
        "description",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description4 {
        var description: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Description4(
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description4) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description4) {
        // The name is always written, so a null description comes out as "description": null
        // rather than being left out.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
