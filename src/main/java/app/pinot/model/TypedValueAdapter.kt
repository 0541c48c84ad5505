/*
 * Maps a JSON object with __typename and an optional string value to AlertMessage and back.
 * fromJson loops over the fields until selectName yields an index outside the list, then builds
 * the result. toJson writes both names in the same order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedValueAdapter : Adapter<AlertMessage> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertMessage {
    var __typename: String? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for
        // __typename.
        1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws at the !! here.
    return AlertMessage(
      __typename = __typename!!,
      value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertMessage,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
