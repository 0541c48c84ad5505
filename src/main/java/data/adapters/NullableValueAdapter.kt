/*
 * Reads and writes the single nullable "value" string of a NullableValue inside an object the
 * caller opens and closes. fromJson scans field names until selectName gives an index outside the
 * list. toJson delegates to writeValue so other adapters can embed the field in their own object.
 */
package data.adapters

import app.graphql.queries.NullableValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for NullableValue data class.
 */
object NullableValueAdapter : Adapter<NullableValue> {

    private val FIELD_NAMES = listOf(
        "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NullableValue {
        // Stays null both when the field is absent and when it holds JSON null, so the two cases
        // can't be told apart afterwards.
        var value: String? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NullableValue(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NullableValue) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NullableValue) {
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
