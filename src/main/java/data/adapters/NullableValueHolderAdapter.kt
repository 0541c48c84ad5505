/*
 * Reads and writes NullableValueHolder, whose only field is a nullable "value" string, working on
 * an object the caller has already opened. fromJson keeps the last "value" it sees and stops at
 * the first index outside FIELD_NAMES. toJson routes through writeValue so the field can also be
 * emitted into a larger object.
 */
package data.adapters

import app.graphql.queries.NullableValueHolder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for NullableValueHolder data class.
 */
object NullableValueHolderAdapter : Adapter<NullableValueHolder> {

    private val FIELD_NAMES = listOf(
        "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NullableValueHolder {
        // Null when the field is missing or explicitly null; no presence check is made.
        var value: String? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NullableValueHolder(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NullableValueHolder) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NullableValueHolder) {
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
