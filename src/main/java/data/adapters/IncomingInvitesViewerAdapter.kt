package data.adapters

import app.graphql.queries.IncomingInvitesConnection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.IncomingInvitesViewer

object IncomingInvitesViewerAdapter : Adapter<IncomingInvitesViewer> {
  private val RESPONSE_NAMES: List<String> = listOf("incomingInvites")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncomingInvitesViewer {
    var _incomingInvites: IncomingInvitesConnection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _incomingInvites = IncomingInvitesConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return IncomingInvitesViewer(
      incomingInvites = _incomingInvites
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IncomingInvitesViewer) {
    writer.name("incomingInvites")
    IncomingInvitesConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.incomingInvites)
  }
}
