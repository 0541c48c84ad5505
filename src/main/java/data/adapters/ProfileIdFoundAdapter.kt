package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.queries.ProfileIdFound

object ProfileIdFoundAdapter : Adapter<ProfileIdFound> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIdFound {
    var _id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileIdFound(
      id = _id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIdFound) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
