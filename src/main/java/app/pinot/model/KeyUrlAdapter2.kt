/*
 * Converts an object with optional key and url strings to Artwork2 and back. fromJson fills each
 * field by the index selectName returns, 0 for key and 1 for url, following RESPONSE_NAMES.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyUrlAdapter2 : Adapter<Artwork2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork2 {
    var key: String? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field that is missing or null in the JSON stays null; nothing here is required.
    return Artwork2(
      key = key,
      url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork2) {
    writeKeyUrl(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("key", "url")

  fun writeKeyUrl(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Artwork2) {
    // Both keys are always written in key, url order, with null values as JSON null.
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.key)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.url)
  }
}
