package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.queries.LocalizedError

object LocalizedErrorAdapter : Adapter<LocalizedError> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedError {
    var _value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedError(
      value = _value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedError) {
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
