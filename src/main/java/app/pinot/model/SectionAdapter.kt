/*
 * Converts Section2 to and from JSON: six keys are matched by index, two required strings and four
 * optional values, three of which are nested objects handed to their own adapters. Reading
 * tolerates any key order, while writing emits all six keys in the FIELD_NAMES order. Neither
 * direction opens or closes a JSON object itself, so the caller must position the reader inside
 * the object and wrap the writer output.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionAdapter : Adapter<Section2> {
  private val FIELD_NAMES: List<String> = listOf("__typename", "id", "displayString", "loggingData",
      "sectionTreatment", "entities")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section2 {
    var __typename: String? = null
    var id: String? = null
    var displayString: String? = null
    var loggingData: LoggingData? = null
    var sectionTreatment: SectionTreatment2? = null
    var entities: Connection? = null
    while (true) {
        when (reader.selectName(FIELD_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> loggingData = TrackAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            // sectionTreatment alone uses obj(true); toJson passes the same argument, so a change
            // here should be mirrored there.
            4 -> sectionTreatment = MultiHeadlineTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            5 -> entities = ConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
        }
    }
    // __typename and id must have been present, otherwise the !! throws; the other four stay null
    // when their keys are missing.
    return Section2(
          __typename = __typename!!,
          id = id!!,
          displayString = displayString,
          loggingData = loggingData,
          sectionTreatment = sectionTreatment,
          entities = entities
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Section2
  ) {
    // Every key is written even when its value is null, since the nullable adapters emit a JSON
    // null rather than skipping the key.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)


    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)


    writer.name("loggingData")
    TrackAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)


    writer.name("sectionTreatment")
    MultiHeadlineTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)


    writer.name("entities")
    ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entities)
  }

  const val VERSION = 8
}
