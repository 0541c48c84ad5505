/*
 * Converts PlayerInfo to and from JSON: two required strings, __typename and playerId, plus an
 * optional nested localizedDescription object handled by PlayerLocalizedDescriptionAdapter. The nested adapter is
 * wrapped with obj() so it opens and closes its own object, and with nullable() so a JSON null
 * maps to a Kotlin null. Fields may arrive in any order, since each is matched by its index in
 * FIELD_NAMES.
 */
package data.adapters

import app.graphql.queries.PlayerInfo
import app.graphql.queries.PlayerLocalizedDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for PlayerInfo data class.
 */
object PlayerInfoAdapter : Adapter<PlayerInfo> {

    private val FIELD_NAMES = listOf(
        "__typename",
        "playerId",
        "localizedDescription",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerInfo {
        var typename: String? = null
        var playerId: String? = null
        var localizedDescription: PlayerLocalizedDescription? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> localizedDescription = PlayerLocalizedDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename or playerId makes the non-null assertion throw
        // NullPointerException; a missing localizedDescription simply stays null.
        return PlayerInfo(
            typename = typename!!,
            playerId = playerId!!,
            localizedDescription = localizedDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)

        // Written even when null, giving "localizedDescription": null.
        writer.name("localizedDescription")
        PlayerLocalizedDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
}
