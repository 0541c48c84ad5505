/*
 * Converts a BannerContent between Apollo JSON and the model: fromJson collects five fields by
 * name from the current object and then builds the value, and toJson writes the same five names
 * back. The banner field is delegated to BannerObjectAdapter, wrapped so it is read and written as
 * a nested object that may be JSON null.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BannerContentAdapter : Adapter<BannerContent> {
  /**
   * The position of each name in this list is the index selectName returns, so the list must stay
   * in step with the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "banner", "headline",
      "subHeadline")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BannerContent {
    var typename: String? = null
    var id: String? = null
    var banner: BannerData? = null
    var headline: String? = null
    var subHeadline: String? = null

    // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop
    // stops at the first index outside 0..4.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> banner = BannerObjectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only __typename and id are required; if either never appeared, !! throws
    // NullPointerException, while banner, headline and subHeadline may stay null.
    return BannerContent(
      typename = typename!!,
      id = id!!,
      banner = banner,
      headline = headline,
      subHeadline = subHeadline
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BannerContent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("banner")
    BannerObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)

    writer.name("headline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

    writer.name("subHeadline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)

  }
}
