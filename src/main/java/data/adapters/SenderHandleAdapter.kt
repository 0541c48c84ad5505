package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.queries.SenderProfile
import app.graphql.queries.SenderIdentity
import app.graphql.queries.SenderHandle
import app.graphql.queries.SenderAvatar

object SenderHandleAdapter : Adapter<SenderHandle> {
  private val RESPONSE_NAMES: List<String> = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderHandle {
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SenderHandle(
      name = _name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SenderHandle) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
