package data.adapters

import app.graphql.queries.IncomingInviteEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.IncomingInvitesConnection

object IncomingInvitesConnectionAdapter : Adapter<IncomingInvitesConnection> {
  private val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncomingInvitesConnection {
    var _edges: List<IncomingInviteEdge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _edges = IncomingInviteEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return IncomingInvitesConnection(
      edges = _edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IncomingInvitesConnection) {
    writer.name("edges")
    IncomingInviteEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
