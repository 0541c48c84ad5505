/*
 * Converts a SectionBanner to and from a JSON object holding one optional "artwork" field, and
 * hands the nested value to ArtworkAdapter wrapped as a nullable object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArtworkHolderAdapter2 : Adapter<SectionBanner> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionBanner {
    var artwork: Artwork? = null

    while (true) {
      // selectName returns the index of the next name in NAMES, and any other result ends the
      // loop. A missing artwork key therefore leaves artwork null instead of failing.
      when (reader.selectName(NAMES)) {
        0 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader,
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
    writer.name("artwork")
    ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.artwork)
  }

  private val NAMES: List<kotlin.String> = listOf(
    "artwork",
  )
}
