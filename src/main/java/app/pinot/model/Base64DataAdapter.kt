/*
 * Converts a Base64Data to and from a JSON object with one required string field, "base64Data",
 * which is read and written through StringAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object Base64DataAdapter : Adapter<Base64Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Base64Data {
    var base64Data: kotlin.String? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The field is required. If the key never appeared, base64Data is still null here, and the !!
    // throws a NullPointerException rather than building an incomplete Base64Data.
    return Base64Data(
      base64Data = base64Data!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Base64Data
  ) {
    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
  }

  private val NAMES: List<kotlin.String> = listOf(
    "base64Data",
  )
}
