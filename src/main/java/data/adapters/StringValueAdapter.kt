/*
 * Converts a StringValue to and from a JSON object whose only field is the nullable string
 * "value".
 */
package data.adapters

import app.graphql.queries.StringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StringValueAdapter : Adapter<StringValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StringValue {
    // Stays null when "value" is missing or JSON null; if the key repeats, the last value is kept.
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return StringValue(
      value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValue,
  ) {
    writer.name("value")
    // value.value is the StringValue's own field, written under the name set on the line above; a
    // null is written as JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
