package data.adapters

import app.graphql.queries.BlockedEdge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.BlockedPlayersConnection

object BlockedPlayersConnectionAdapter : Adapter<BlockedPlayersConnection> {
  private val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedPlayersConnection {
    var _edges: List<BlockedEdge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _edges = BlockedEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockedPlayersConnection(
      edges = _edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockedPlayersConnection) {
    writer.name("edges")
    BlockedEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
