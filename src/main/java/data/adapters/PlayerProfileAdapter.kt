/*
 * Converts a PlayerProfile to and from JSON, with a required name string and an optional
 * currentPlayerEntry object. LockedAchievement handles that object inside a buffered, nullable
 * object adapter. fromJson loops over the field names until the object ends, then builds the
 * profile.
 */
package data.adapters

import app.graphql.queries.PlayerEntry2
import app.graphql.queries.PlayerProfile
import app.pinot.model.LeaderboardEntryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerProfileAdapter : Adapter<PlayerProfile> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerProfile {
    var name: String? = null
    var currentPlayerEntry: PlayerEntry2? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object in memory before LockedAchievement reads it, so that
        // adapter can go over its fields more than once; nullable() returns null for a JSON null.
        1 -> currentPlayerEntry =
            LeaderboardEntryAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent name makes the !! throw NullPointerException, while an absent currentPlayerEntry
    // just stays null.
    return PlayerProfile(
        name = name!!,
        currentPlayerEntry = currentPlayerEntry
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerProfile,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("currentPlayerEntry")
    LeaderboardEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentPlayerEntry)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "name",
    "currentPlayerEntry",
  )

  const val VERSION: Int = 8
}
