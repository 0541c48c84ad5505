/*
 * Reads a LeaderboardConditional whose leaderboard fields exist only when the object's __typename
 * is NGPLeaderboard. A first pass finds __typename, then the reader is rewound to the object's
 * start. LeaderboardDataAdapter parses the same object only if the type condition holds; otherwise
 * leaderboardData stays null. Writing follows the same rule by checking for a non-null
 * leaderboardData, with the caller opening and closing the object.
 */
package data.adapters

import app.graphql.queries.LeaderboardConditional
import app.graphql.queries.LeaderboardData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapter for LeaderboardConditional data class.
 */
object LeaderboardConditionalAdapter : Adapter<LeaderboardConditional> {

    private val FIELD_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardConditional {
        var typename: String? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException on a missing __typename, since the type test below needs
        // it.
        check(typename != null) { "__typename was not found" }

        var fragmentFieldsNGPLeaderboard: LeaderboardData? = null
        // Read the same object again; the leaderboard fields are only present for that type
        reader.rewind()
        // possibleTypes builds a condition that is true only for the listed type, evaluated with
        // the operation's variables. A typename of "NGPLeaderboard" parses the fragment, while
        // "Leaderboard", for example, leaves it null.
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
            fragmentFieldsNGPLeaderboard = LeaderboardDataAdapter.fromJson(reader, customScalarAdapters)
        }


        return LeaderboardConditional(
            typename = typename,
            leaderboardData = fragmentFieldsNGPLeaderboard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardConditional) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardConditional) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        if (value.leaderboardData != null) {
            LeaderboardDataAdapter.writeValue(writer, customScalarAdapters, value.leaderboardData)
        }
    }
}
