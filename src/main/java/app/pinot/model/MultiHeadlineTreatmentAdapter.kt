/*
 * Maps a SectionTreatment2 to and from one JSON object. It reads __typename, then rewinds and
 * reads the banner fields through BannerContentAdapter only when the type is
 * PinotMultiHeadlineSectionTreatment. On write, those fields go into the same object after
 * __typename.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object MultiHeadlineTreatmentAdapter : Adapter<SectionTreatment2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTreatment2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }
    // The name loop left the reader at the object's end, so without rewinding,
    // BannerContentAdapter would see no fields.
    reader.rewind()
    val onPinotMultiHeadlineSectionTreatment = if (possibleTypes("PinotMultiHeadlineSectionTreatment").evaluate(customScalarAdapters.variables(), __typename)) {
      BannerContentAdapter.fromJson(reader, customScalarAdapters)
    } else {
      // For example, a __typename naming any other type leaves bannerContent null.
      null
    }
    return SectionTreatment2(
      __typename = __typename,
      bannerContent = onPinotMultiHeadlineSectionTreatment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatment2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.bannerContent?.let { BannerContentAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
