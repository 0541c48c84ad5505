package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object PresenceGameDetailsAdapter : Adapter<PresenceGameDetails> {
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "gameTruth")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceGameDetails {
    var _gameId: String? = null
    var _gameTruth: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _gameTruth = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PresenceGameDetails(
      gameId = _gameId,
      gameTruth = _gameTruth
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceGameDetails) {
    writer.name("gameId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("gameTruth")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameTruth)
  }
}
