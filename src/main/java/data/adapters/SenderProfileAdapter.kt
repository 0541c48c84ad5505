package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.SenderProfile
import app.graphql.queries.SenderIdentity
import app.graphql.queries.SenderHandle
import app.graphql.queries.SenderAvatar

object SenderProfileAdapter : Adapter<SenderProfile> {
  private val RESPONSE_NAMES: List<String> = listOf("guid", "handle2")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderProfile {
    var _guid: String? = null
    var _handle2: SenderIdentity? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _handle2 = SenderIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SenderProfile(
      guid = _guid!!,
      handle2 = _handle2
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SenderProfile) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    writer.name("handle2")
    SenderIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle2)
  }
}
