package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.BlockedPlayersQuery
import app.graphql.queries.BlockedPlayersViewer

object BlockedPlayersDataAdapter : Adapter<BlockedPlayersQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedPlayersQuery.Data {
    var _viewer: BlockedPlayersViewer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _viewer = BlockedPlayersViewerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockedPlayersQuery.Data(
      viewer = _viewer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockedPlayersQuery.Data) {
    writer.name("viewer")
    BlockedPlayersViewerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
  }
}
