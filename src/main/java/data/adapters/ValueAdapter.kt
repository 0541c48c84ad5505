/*
 * Reads and writes a ValueData as a JSON object with one nullable string field named "value".
 */
package data.adapters

import app.graphql.queries.ValueData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ValueAdapter : Adapter<ValueData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueData {
    var value: String? = null
    while (true) {
      // Index 0 is "value"; the loop stops on any other result, which marks the end of the object.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return ValueData(
      value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValueData,
  ) {
    writer.name("value")
    // A null field is written as JSON null, so the "value" key is always present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
