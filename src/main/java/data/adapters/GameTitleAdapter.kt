/*
 * Converts an object with a required integer "gameId" and an optional string "title" into
 * GameTitle and back, reading keys in whatever order they arrive and writing them as gameId then
 * title.
 */
package data.adapters

import app.graphql.queries.GameTitle
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GameTitleAdapter : Adapter<GameTitle> {
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       GameTitle {
    var _gameId: Int? = null
    var _title: String? = null
    // Unlisted keys are skipped, and a repeated key simply overwrites the earlier value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // gameId is required: if the key never appears, _gameId stays null and the !! throws
    // NullPointerException; title may be absent or null.
    return GameTitle(
      gameId = _gameId!!,
      title = _title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameTitle,
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
