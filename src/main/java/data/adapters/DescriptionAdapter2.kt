/*
 * Maps a Description2 JSON object holding one optional "description" string to the model and back,
 * dispatching keys by their index in FIELD_NAMES.
 */
package data.adapters

import app.graphql.queries.Description2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Adapter for the Description2 model
object DescriptionAdapter2 : Adapter<Description2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description2 {
        var description: String? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null and a missing key both leave description null, so neither case
                // throws when the model is built.
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return Description2(
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description2) {
        writer.name("description")
        // A null description is written as JSON null rather than being omitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    private val FIELD_NAMES = listOf("description")
}
