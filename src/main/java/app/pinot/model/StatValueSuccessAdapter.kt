package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object StatValueSuccessAdapter : Adapter<OnNgpStatValueSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "aggregatedStatValueAsInt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpStatValueSuccess {
    var _statDefinitionName: String? = null
    var _aggregatedStatValueAsInt: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNgpStatValueSuccess(
      statDefinitionName = _statDefinitionName!!,
      aggregatedStatValueAsInt = _aggregatedStatValueAsInt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpStatValueSuccess) {
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("aggregatedStatValueAsInt")
    IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
  }
}
