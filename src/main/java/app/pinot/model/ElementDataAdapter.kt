package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object ElementDataAdapter : Adapter<ElementData> {
  private val RESPONSE_NAMES: List<String> = listOf("title", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementData {
    var _title: String? = null
    var _description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ElementData(
      title = _title,
      description = _description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementData) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
