/*
 * Maps a JSON object holding optional "key" and "url" strings to a ThumbnailLink and back. Either
 * field may be null in both directions.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailLinkAdapter : Adapter<ThumbnailLink> {
  private val SELECT_NAMES = listOf<String>(
    "key",
    "url"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ThumbnailLink {
    var key: String? = null
    var url: String? = null
    while (true) {
      // selectName gives 0 for "key" and 1 for "url" from their places in SELECT_NAMES; any other
      // result ends the loop and leaves unread fields null.
      when (reader.selectName(SELECT_NAMES)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ThumbnailLink(
      key = key,
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThumbnailLink,
  ) {
    // toJson writes only names and values, so the caller must open and close the enclosing object.
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  const val BUFFER_SIZE: Int = 8
}
