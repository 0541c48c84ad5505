/*
 * Maps a PlayersResult JSON object, whose only key is "ngpPlayers", to the model and back, using
 * the same adapter chain in both directions.
 */
package data.adapters

import app.graphql.queries.PlayerListItem
import app.graphql.queries.PlayersResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapter for the PlayersResult model
object PlayersResultAdapter : Adapter<PlayersResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersResult {
        var ngpPlayers: List<PlayerListItem>? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The adapters compose from the inside out: each element is a buffered object,
                // list() reads a JSON array of them, and nullable() lets the whole array be null.
                // For example, "ngpPlayers": null or a missing key gives a null list, while []
                // gives an empty list.
                0 -> ngpPlayers = PlayerListItemAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return PlayersResult(
            ngpPlayers = ngpPlayers
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersResult) {
        writer.name("ngpPlayers")
        PlayerListItemAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
    }

    private val FIELD_NAMES = listOf("ngpPlayers")
}
