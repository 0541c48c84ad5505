package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.SenderProfile
import app.graphql.queries.SenderIdentity
import app.graphql.queries.SenderHandle
import app.graphql.queries.SenderAvatar

object SenderIdentityAdapter : Adapter<SenderIdentity> {
  private val RESPONSE_NAMES: List<String> = listOf("handle", "avatar")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderIdentity {
    var _handle: SenderHandle? = null
    var _avatar: SenderAvatar? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handle = SenderHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _avatar = SenderAvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SenderIdentity(
      handle = _handle,
      avatar = _avatar
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SenderIdentity) {
    writer.name("handle")
    SenderHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    writer.name("avatar")
    SenderAvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
  }
}
