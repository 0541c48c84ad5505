package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PublicIdentityInfoAdapter : Adapter<PublicIdentityInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "handle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentityInfo {
    var _id: String? = null
    var _handle: Handle? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicIdentityInfo(
      id = _id!!,
      handle = _handle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentityInfo) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("handle")
    HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}
