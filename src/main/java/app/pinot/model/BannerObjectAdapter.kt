/*
 * Converts BannerData to and from JSON, handing its single optional artwork field to
 * KeyUrlAdapter2. Neither method begins or ends an object itself, so both work only on fields
 * inside an object already opened around them.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object BannerObjectAdapter : Adapter<BannerData> {
  private val RESPONSE_NAMES: List<String> = listOf("artwork")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BannerData {
    var artwork: Artwork2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> artwork = KeyUrlAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Absent or null artwork gives BannerData(artwork = null), and toJson still writes an explicit
    // "artwork": null.
    return BannerData(
      artwork = artwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BannerData,
  ) {
    writer.name("artwork")
    KeyUrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.artwork)
  }
}
