/*
 * Converts between a JSON object with optional "key" and "url" strings and a SectionImageLink.
 * Names are read in any order and written as key then url.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionImageLinkAdapter : Adapter<SectionImageLink> {
  private val SELECT_NAMES = listOf<String>(
    "key",
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionImageLink {
    var key: String? = null
    var url: String? = null
    while (true) {
      // selectName skips names not in SELECT_NAMES, and the loop ends once no known name is left,
      // so a field absent from the JSON stays null.
      when (reader.selectName(SELECT_NAMES)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SectionImageLink(
      key = key,
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionImageLink,
  ) {
    // Both names are always written, with a JSON null for a missing value.
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  const val BUFFER_SIZE: Int = 8
}
