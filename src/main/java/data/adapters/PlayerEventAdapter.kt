/*
 * Maps a PlayerEvent JSON object to the model and back. fromJson dispatches each key by its index
 * in FIELD_NAMES. toJson writes "createdAt" and then "player" inside an object the caller has
 * already opened.
 */
package data.adapters

import app.graphql.queries.Player2
import app.graphql.queries.PlayerEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// Adapter for the PlayerEvent model
object PlayerEventAdapter : Adapter<PlayerEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerEvent {
        var createdAt: Any? = null
        var player: Player2? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // createdAt is typed Any, so whatever value AnyAdapter reads from the JSON is
                // stored as is.
                0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Both fields are required: a missing or null key makes !! throw NullPointerException.
        return PlayerEvent(
            createdAt = createdAt!!,
            player = player!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerEvent) {
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        
        writer.name("player")
        // The player object is written through the same buffered adapter chain that reads it.
        PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }

    private val FIELD_NAMES = listOf(
        "createdAt",
        "player"
    )
}
