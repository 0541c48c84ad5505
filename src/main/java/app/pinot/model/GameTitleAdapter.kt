/*
 * Converts between a GameInfo and a JSON object with a required integer gameId and an optional
 * title.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GameTitleAdapter : Adapter<GameInfo> {
  private val SELECT_NAMES = listOf<String>(
    "gameId",
    "title"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameInfo {
    var gameId: Int? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(SELECT_NAMES)) {
        // IntAdapter reads a non-null integer; if "gameId" never appears, the variable stays null
        // and gameId!! below throws NullPointerException.
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        // A missing or null title simply leaves title null.
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameInfo(
      gameId = gameId!!,
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameInfo,
  ) {
    // Fields are written as gameId then title, whatever order they were read in.
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  const val BUFFER_SIZE: Int = 8
}
