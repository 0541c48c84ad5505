/*
 * Maps a JSON object with one optional string field, "description", to and from
 * OptionalDescriptionData. The read loop stops when selectName reports no further listed names,
 * and a repeated key keeps its last value. No check follows the loop, so an object with no
 * description yields null. writeValue mirrors this by writing the key with NullableStringAdapter.
 */
package data.adapters

import app.graphql.queries.OptionalDescriptionData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OptionalDescriptionAdapter : Adapter<OptionalDescriptionData> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): OptionalDescriptionData {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null here, and a later duplicate key overwrites an
        // earlier value.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    return OptionalDescriptionData(
      description = description
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OptionalDescriptionData,
  ) {
    writer.name("description")
    // The key is always written, so a round trip of a null description yields "description": null
    // rather than leaving the key out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionalDescriptionData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
