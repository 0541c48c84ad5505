/*
 * Reads and writes a LandscapeHeroImageAsset as a JSON object with url and key fields, both
 * nullable strings. The index returned by selectName picks which field a value fills, so the order
 * of RESPONSE_NAMES must match the branches in fromJson.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlKeyAdapter : Adapter<LandscapeHeroImageAsset> {
  private val RESPONSE_NAMES = listOf<String>(
    "url",
    "key"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LandscapeHeroImageAsset {
    var url: String? = null
    var key: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are optional, so an object with neither field yields an asset whose url and key
    // are null rather than an error.
    return LandscapeHeroImageAsset(
      url = url,
      key = key
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LandscapeHeroImageAsset
  ) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("key")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }
}
