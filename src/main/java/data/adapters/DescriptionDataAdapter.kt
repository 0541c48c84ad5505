/*
 * Maps a JSON object with one optional string field, "description", to and from DescriptionData.
 * fromJson loops until selectName reports no more listed names and keeps the last description
 * seen. Because the field is read with NullableStringAdapter and has no !! check, both a missing
 * key and a JSON null give null.
 */
package data.adapters

import app.graphql.queries.DescriptionData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DescriptionDataAdapter : Adapter<DescriptionData> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): DescriptionData {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    return DescriptionData(
      description = description
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DescriptionData,
  ) {
    writer.name("description")
    // The key is always written, even for a null description, which then appears as JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DescriptionData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
