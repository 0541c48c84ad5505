/*
 * Maps a player object to and from JSON. __typename and playerId are required strings, while
 * localizedDescription is an optional nested object handled by LocalizedDescriptionAdapter.
 * Decoding collects all three keys in one pass and checks the required ones only after the object
 * ends.
 */
package data.adapters

import app.graphql.queries.LocalizedDescription
import app.graphql.queries.Player
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PlayerAdapter : Adapter<Player> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "playerId",
    "localizedDescription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
    var __typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescription? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter expects a non-null string, so a JSON null in either required field fails
        // at once.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> localizedDescription =
            LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // If either required key is absent, !! throws NullPointerException; for example,
    // {"playerId":"p1"} fails on __typename.
    return Player(
      __typename = __typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Player,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    // localizedDescription is written even when it is null, as an explicit JSON null.
    writer.name("localizedDescription")
    LocalizedDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
