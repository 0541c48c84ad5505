package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj

object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
  private val RESPONSE_NAMES: List<String> = listOf("position", "rank", "statValue", "player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
    var _position: Int? = null
    var _rank: Int? = null
    var _statValue: Any? = null
    var _player: LeaderboardPlayer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _position = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> _player = queries.EntryPlayerAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardEntry(
      position = _position!!,
      rank = _rank!!,
      statValue = _statValue!!,
      player = _player!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("statValue")
    AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
    writer.name("player")
    queries.EntryPlayerAdapter.obj().toJson(writer, customScalarAdapters, value.player)
  }
}
