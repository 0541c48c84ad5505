package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object BillboardSectionTreatmentAdapter : Adapter<BillboardSectionTreatment> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillboardSectionTreatment {
    var _id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BillboardSectionTreatment(
      id = _id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillboardSectionTreatment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  /** Writes [value]'s fields, as [toJson] does, under the name its callers use. */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillboardSectionTreatment) =
    toJson(writer, customScalarAdapters, value)
}
