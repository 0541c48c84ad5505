package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Wraps a single optional artwork object.
 */
public object ArtworkHolderAdapter2 : Adapter<SectionBanner> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionBanner {
    var artwork: Artwork? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        // An explicit JSON null and an absent key both leave artwork as null.
        0 -> artwork = Adapters._nullable(Adapters._obj(ArtworkAdapter)).fromJson(reader,
          customScalarAdapters)
        else -> break
      }
    }

    return SectionBanner(
      artwork = artwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionBanner
  ) {
    // The "artwork" key is always written, with null emitted as JSON null.
    writer.name("artwork")
    Adapters._nullable(Adapters._obj(ArtworkAdapter)).toJson(writer, customScalarAdapters,
        value.artwork)
  }

  /**
   * Index 0 of this list is the branch handled in fromJson.
   */
  private val NAMES: List<kotlin.String> = listOf(
    "artwork",
  )
}
