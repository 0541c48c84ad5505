/*
 * Maps ValueOnly, whose single field is a nullable "value" string, to and from the fields of a
 * JSON object the caller opens and closes. fromJson stops at the first index selectName returns
 * outside FIELD_NAMES. writeValue, reached through toJson, always writes the key.
 */
package data.adapters

import app.graphql.queries.ValueOnly
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for ValueOnly data class.
 */
object ValueOnlyAdapter : Adapter<ValueOnly> {

    private val FIELD_NAMES = listOf(
        "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueOnly {
        // Absent and JSON null both leave this null; a repeated key keeps its last value.
        var value: String? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ValueOnly(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueOnly) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueOnly) {
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
