package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object DeveloperAdapter : Adapter<Developer> {
  private val RESPONSE_NAMES: List<String> = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Developer {
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Developer(
      name = _name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Developer) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
