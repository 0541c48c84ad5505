package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

object SimilarGameAdapter : Adapter<SimilarGame> {
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimilarGame {
    var _gameId: Int? = null
    var _title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SimilarGame(
      gameId = _gameId!!,
      title = _title
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimilarGame) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
