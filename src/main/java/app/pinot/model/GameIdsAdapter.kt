/*
 * Maps a PageTrackingInfo to and from JSON with two optional string fields, gameId and
 * gameUnifiedEntityId, each through NullableStringAdapter. Reading accepts them in any order,
 * while writing uses a fixed order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GameIdsAdapter : Adapter<PageTrackingInfo> {
  private val RESPONSE_NAMES = listOf("gameId", "gameUnifiedEntityId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTrackingInfo {
    var gameId: String? = null
    var gameUnifiedEntityId: String? = null
    while (true) {
      // selectName gives 0 or 1 for the two listed names; any other result ends the loop, and a
      // field never seen stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageTrackingInfo(
      gameId = gameId,
      gameUnifiedEntityId = gameUnifiedEntityId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTrackingInfo) {
    // Both names are always written, with a JSON null when a value is null.
    writer.name("gameId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("gameUnifiedEntityId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
  }
}
