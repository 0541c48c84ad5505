/*
 * Maps a JSON object with one optional string field, "value", to and from LocalizedDescription.
 * fromJson keeps the last "value" read before selectName runs out of names and never throws for a
 * missing field. writeValue always writes the key, with JSON null when the value is null.
 */
package data.adapters

import app.graphql.queries.LocalizedDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LocalizedDescriptionAdapter : Adapter<LocalizedDescription> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): LocalizedDescription {
    // This local is named like the field it fills. The value parameter in writeValue and toJson is
    // a separate name in a separate scope.
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    return LocalizedDescription(
      value = value
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedDescription,
  ) {
    writer.name("value")
    // value.value is the description string inside the LocalizedDescription passed in.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedDescription,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
