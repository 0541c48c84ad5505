/*
 * Converts a PlayerCentric to and from JSON, with a required name and an optional
 * playerCentricEntries object. Block reads and writes that object inside a buffered, nullable
 * object adapter. Both methods use the two field names in FIELD_NAMES, and toJson writes them in
 * that order.
 */
package data.adapters

import app.graphql.queries.PlayerCentric
import app.graphql.queries.PlayerCentricEntry
import app.pinot.model.FragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerCentricAdapter : Adapter<PlayerCentric> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerCentric {
    var name: String? = null
    var playerCentricEntries: PlayerCentricEntry? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the whole nested object into a buffer before Block sees it, and a JSON
        // null gives null without calling Block.
        1 -> playerCentricEntries =
            FragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent playerCentricEntries is also null, but an absent name makes the !! throw
    // NullPointerException.
    return PlayerCentric(
        name = name!!,
        playerCentricEntries = playerCentricEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerCentric,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("playerCentricEntries")
    FragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.playerCentricEntries)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "name",
    "playerCentricEntries",
  )

  const val VERSION: Int = 8
}
