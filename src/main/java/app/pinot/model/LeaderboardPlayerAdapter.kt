package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object LeaderboardPlayerAdapter : Adapter<LeaderboardPlayer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "handle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardPlayer {
    var ___typename: String? = null
    var _playerId: String? = null
    var _handle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _handle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardPlayer(
      __typename = ___typename!!,
      playerId = _playerId!!,
      handle = _handle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPlayer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("handle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.handle)
  }
}
