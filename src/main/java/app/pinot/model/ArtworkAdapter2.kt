/*
 * Reads and writes Artwork3 as a JSON object holding two optional strings, url and key. Fields may
 * arrive in any order, and an absent or null field leaves its property null.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArtworkAdapter2 : Adapter<Artwork3> {
  const val VERSION: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork3 {
    var url: String? = null
    var key: String? = null
    while(true) {
      // selectName gives the position of the field's name in _FIELD_NAMES, so 0 means url and 1
      // means key; any other result ends the loop.
      when(reader.selectName(_FIELD_NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Artwork3(
      url = url,
      key = key
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Artwork3,
  ) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }

  private val _FIELD_NAMES: List<String> = listOf("url", "key")
}
