package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object VerticalArtworkAdapter : Adapter<HorizontalArtwork> {
  private val RESPONSE_NAMES: List<String> = listOf("key", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HorizontalArtwork {
    var _key: String? = null
    var _url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HorizontalArtwork(
      key = _key,
      url = _url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HorizontalArtwork) {
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
