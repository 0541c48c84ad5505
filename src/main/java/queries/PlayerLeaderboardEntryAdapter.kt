package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj

object PlayerLeaderboardEntryAdapter : Adapter<PlayerLeaderboardEntry> {
  private val RESPONSE_NAMES: List<String> = listOf("position", "rank", "statValue", "player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerLeaderboardEntry {
    var _position: Int? = null
    var _rank: Int? = null
    var _statValue: Any? = null
    var _player: EntryPlayer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _position = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> _player = EntryPlayerAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerLeaderboardEntry(
      position = _position!!,
      rank = _rank!!,
      statValue = _statValue!!,
      player = _player!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerLeaderboardEntry) {
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("statValue")
    AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
    writer.name("player")
    EntryPlayerAdapter.obj().toJson(writer, customScalarAdapters, value.player)
  }
}
