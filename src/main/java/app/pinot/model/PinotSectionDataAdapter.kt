/*
 * Reads a Pinot section: its common fields, then, after rewinding, the fields of the one section
 * type that its __typename names (zero-items and single-item sections carry only their id). Needs
 * a reader that can rewind (obj(true)). toJson writes one flat
 * object; a carousel adds its entities.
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

object PinotSectionDataAdapter : Adapter<PinotSectionData> {
  private val RESPONSE_NAMES = listOf("__typename", "id", "sectionId", "version", "loggingData", "displayString",
      "sectionTreatment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData {
    var typename: String? = null
    var id: String? = null
    var sectionId: String? = null
    var version: String? = null
    var loggingData: SectionCount? = null
    var displayString: String? = null
    var sectionTreatment: SectionTreatment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> loggingData = SectionCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> sectionTreatment = SectionTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    checkNotNull(typename) { "__typename was not found" }
    reader.rewind()
    return PinotSectionData(
      typename = typename,
      id = id!!,
      sectionId = sectionId!!,
      version = version,
      loggingData = loggingData,
      displayString = displayString,
      sectionTreatment = sectionTreatment,
      pinotZeroItemsSection = if (typename == "PinotZeroItemsSection") ZeroItemsSection(id) else null,
      pinotSingleItemSection = if (typename == "PinotSingleItemSection") SingleItemSection(id) else null,
      pinotCarouselSection = if (typename == "PinotCarouselSection") SectionAdapter.fromJson(reader, customScalarAdapters) else null,
      pinotGallerySection = if (typename == "PinotGallerySection") EntitiesAdapter.fromJson(reader, customScalarAdapters) else null,
      pinotListSection = if (typename == "PinotListSection") EntitiesAdapter2.fromJson(reader, customScalarAdapters) else null,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("loggingData")
    SectionCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("sectionTreatment")
    SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)
    value.pinotCarouselSection?.let {
      writer.name("entities")
      ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, it.entities)
    }
    value.pinotGallerySection?.let { EntitiesAdapter.toJson(writer, customScalarAdapters, it) }
    value.pinotListSection?.let { EntitiesAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
