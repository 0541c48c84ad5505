/*
 * Maps a JSON object with __typename, playerId and an optional localizedDescription to and from
 * PlayerDescription2. fromJson fills all three in whatever order the keys arrive and stops when
 * selectName finds no more listed names. The nested description goes through
 * LocalizedDescriptionAdapter wrapped in obj() and nullable(). writeValue emits all three keys in
 * a fixed order.
 */
package data.adapters

import app.graphql.queries.LocalizedDescription3
import app.graphql.queries.PlayerDescription2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PlayerDescriptionAdapter2 : Adapter<PlayerDescription2> {
  private val RESPONSE_NAMES: List<String> =
      listOf("__typename", "playerId", "localizedDescription")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PlayerDescription2 {
    var typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescription3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null become a null localizedDescription, and obj() supplies the
        // begin and end of the nested object.
        2 -> localizedDescription =
            LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // typename and playerId are required, so {"__typename":"T"} alone throws at playerId!!.
    // {"__typename":"T","playerId":"p"} gives localizedDescription = null.
    return PlayerDescription2(
      typename = typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerDescription2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    // The same obj().nullable() chain as in fromJson is used, so a null description is written as
    // a JSON null under the key.
    LocalizedDescriptionAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.localizedDescription)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerDescription2,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
