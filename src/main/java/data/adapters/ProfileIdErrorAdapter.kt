package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.queries.ProfileIdError

object ProfileIdErrorAdapter : Adapter<ProfileIdError> {
  private val RESPONSE_NAMES: List<String> = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIdError {
    var _message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileIdError(
      message = _message
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIdError) {
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
