/*
 * Converts LeaderboardFragment to and from JSON: a required name string and an optional
 * currentPlayerEntry object handled by PlayerEntryDataAdapter. That nested adapter is wrapped with
 * obj(true), which buffers the nested object before parsing so an inner adapter can rewind over
 * it. It is also wrapped with nullable(), so JSON null becomes Kotlin null.
 */
package data.adapters

import app.graphql.queries.LeaderboardFragment
import app.graphql.queries.PlayerEntryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for LeaderboardFragment data class.
 */
object NamedPlayerEntryAdapter : Adapter<LeaderboardFragment> {

    private val FIELD_NAMES = listOf(
        "name",
        "currentPlayerEntry"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardFragment {
        var name: String? = null
        var currentPlayerEntry: PlayerEntryData? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> currentPlayerEntry = PlayerEntryDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent name makes the assertion throw NullPointerException; currentPlayerEntry may be
        // absent or null and then stays null.
        return LeaderboardFragment(
            name = name!!,
            currentPlayerEntry = currentPlayerEntry
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardFragment) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardFragment) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        // Uses the same obj(true).nullable() wrapping as fromJson so output and input shapes
        // match; a null entry writes JSON null.
        writer.name("currentPlayerEntry")
        PlayerEntryDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
}
