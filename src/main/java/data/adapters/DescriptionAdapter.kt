/*
 * Converts between a Description and a JSON object holding one nullable "description" string, in
 * both directions.
 */
package data.adapters

import app.graphql.queries.Description
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DescriptionAdapter : Adapter<Description> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "description"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description
      {
    // Stays null if the key is missing or holds JSON null; if the key repeats, the last value is
    // kept.
    var description: String? = null
    while (true) {
      // Index 0 means "description"; any other result ends the loop, as at the end of the object.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return Description(
      description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Description,
  ) {
    // Only the field is written here; the caller opens and closes the enclosing object.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
