/*
 * Maps a HorizontalArtwork to and from JSON using two optional string fields, key and url. It
 * reads them in any order and writes them in a fixed key-then-url order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyUrlAdapter: Adapter<HorizontalArtwork> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HorizontalArtwork {
    var key: String? = null
    var url: String? = null
    while (true) {
      // Index 0 is key and 1 is url, matching keyUrlNames, and any other result ends the loop;
      // input {"url":"u"} yields key null and url "u".
      when (reader.selectName(keyUrlNames)) {
        0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return HorizontalArtwork(key = key, url = url)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HorizontalArtwork) {
    writeData(writer, customScalarAdapters, value)
  }

  /**
   * Writes names and values only, so the enclosing object must already be open.
   */
  fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HorizontalArtwork) {
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  private val keyUrlNames: List<String> = listOf("key", "url")

}
