/*
 * Maps a PlayerDescription JSON object to the model and back. fromJson collects __typename,
 * playerId and an optional localizedDescription by their index in FIELD_NAMES. toJson writes the
 * three keys in that order, with the Kotlin property typename going out under the "__typename"
 * key.
 */
package data.adapters

import app.graphql.queries.LocalizedDescription2
import app.graphql.queries.PlayerDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapter for the PlayerDescription model
object PlayerDescriptionAdapter : Adapter<PlayerDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerDescription {
        var typename: String? = null
        var playerId: String? = null
        var localizedDescription: LocalizedDescription2? = null
        
        while (true) {
            // Indices follow FIELD_NAMES: 0 is "__typename", 1 is "playerId" and 2 is
            // "localizedDescription". Any other value ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() without buffering reads the nested object straight from the stream, and
                // nullable() turns JSON null into null.
                2 -> localizedDescription = LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // typename and playerId must be present and non-null or !! throws; localizedDescription
        // may be null.
        return PlayerDescription(
            typename = typename!!,
            playerId = playerId!!,
            localizedDescription = localizedDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerDescription) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        
        writer.name("localizedDescription")
        LocalizedDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }

    private val FIELD_NAMES = listOf(
        "__typename",
        "playerId",
        "localizedDescription"
    )
}
