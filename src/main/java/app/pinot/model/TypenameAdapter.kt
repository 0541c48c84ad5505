/*
 * Builds a GameSummaryOrButton value from a JSON object by reading its __typename first
 * and then parsing the whole object again as a game summary. The reader must support rewind, since
 * GameSummaryAdapter starts from the object's beginning. toJson writes the typename and then lets
 * GameSummaryAdapter add its own fields to the same object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<GameSummaryOrButton> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameSummaryOrButton {
    var typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename fails here with IllegalStateException, before any rewind or summary
    // parsing happens.
    check(typename != null) { "__typename was not found" }
    // The fragment adapter reads the same object again from the start.
    reader.rewind()
    val gameSummary = GameSummaryAdapter.fromJson(reader, customScalarAdapters)
    return GameSummaryOrButton(
      typename = typename,
      gameSummary = gameSummary
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameSummaryOrButton
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    GameSummaryAdapter.toJson(writer, customScalarAdapters, value.gameSummary!!)
  }
}
