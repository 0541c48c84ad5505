package data.adapters

import app.graphql.queries.BlockedNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.queries.BlockedEdge

object BlockedEdgeAdapter : Adapter<BlockedEdge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedEdge {
    var _node: BlockedNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _node = BlockedNodeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockedEdge(
      node = _node!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockedEdge) {
    writer.name("node")
    BlockedNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
  }
}
