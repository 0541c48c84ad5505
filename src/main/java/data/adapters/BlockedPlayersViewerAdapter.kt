package data.adapters

import app.graphql.queries.BlockedPlayersConnection
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.BlockedPlayersViewer

object BlockedPlayersViewerAdapter : Adapter<BlockedPlayersViewer> {
  private val RESPONSE_NAMES: List<String> = listOf("blockedPlayers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedPlayersViewer {
    var _blockedPlayers: BlockedPlayersConnection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _blockedPlayers = BlockedPlayersConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BlockedPlayersViewer(
      blockedPlayers = _blockedPlayers
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockedPlayersViewer) {
    writer.name("blockedPlayers")
    BlockedPlayersConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.blockedPlayers)
  }
}
