package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.SenderProfile
import app.graphql.queries.SenderIdentity
import app.graphql.queries.SenderHandle
import app.graphql.queries.SenderAvatar
import app.graphql.queries.Sender

object SenderAdapter : Adapter<Sender> {
  private val RESPONSE_NAMES: List<String> = listOf("profile", "presenceData", "presenceContexts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sender {
    var _profile: SenderProfile? = null
    var _presenceData: app.pinot.model.PresenceData? = null
    var _presenceContexts: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _profile = SenderProfileAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> _presenceData = app.pinot.model.PresenceAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _presenceContexts = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Sender(
      profile = _profile!!,
      presenceData = _presenceData!!,
      presenceContexts = _presenceContexts
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sender) {
    writer.name("profile")
    SenderProfileAdapter.obj().toJson(writer, customScalarAdapters, value.profile)
    writer.name("presenceData")
    app.pinot.model.PresenceAdapter.obj().toJson(writer, customScalarAdapters, value.presenceData)
    writer.name("presenceContexts")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.presenceContexts)
  }
}
