package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.IncomingInvitesQuery
import app.graphql.queries.IncomingInvitesViewer

object IncomingInvitesDataAdapter : Adapter<IncomingInvitesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncomingInvitesQuery.Data {
    var _viewer: IncomingInvitesViewer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _viewer = IncomingInvitesViewerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return IncomingInvitesQuery.Data(
      viewer = _viewer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IncomingInvitesQuery.Data) {
    writer.name("viewer")
    IncomingInvitesViewerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
  }
}
