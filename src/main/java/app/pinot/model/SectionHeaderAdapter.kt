/*
 * Converts SectionHeader to and from JSON: id is required, headline and subHeadline are optional
 * strings, orientationMetadata is an optional list of optional banner objects, and banner is an
 * optional nested object. Reading accepts the keys in any order; writing emits all five in the
 * FIELD_NAMES order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionHeaderAdapter : Adapter<SectionHeader> {
  private val FIELD_NAMES: List<String> = listOf("id", "headline", "subHeadline",
      "orientationMetadata", "banner")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionHeader {
    var id: String? = null
    var headline: String? = null
    var subHeadline: String? = null
    var orientationMetadata: List<GradientBanner?>? = null
    var banner: ArtworkHolder? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Adapters compose inside out: each element is an object that may be null, the elements
        // form a list, and the list itself may be null. So a JSON null yields a null list, while
        // [null, {...}] yields a two-element list whose first entry is null.
        3 ->
            orientationMetadata =
            GradientBannerAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        4 ->
            banner =
            ArtworkHolderAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is forced non-null; a missing id makes the !! throw.
    return SectionHeader(
          id = id!!,
          headline = headline,
          subHeadline = subHeadline,
          orientationMetadata = orientationMetadata,
          banner = banner
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionHeader
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)


    writer.name("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)


    writer.name("subHeadline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)


    // Uses the same adapter chain as fromJson so the list round-trips with its null entries
    // intact.
    writer.name("orientationMetadata")
    GradientBannerAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)


    writer.name("banner")
    ArtworkHolderAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
  }

  const val VERSION = 8
}
