/*
 * Maps a NamedEntries JSON object to the NamedEntries model and back. fromJson matches each key
 * against FIELD_NAMES with selectName and dispatches on the returned index. toJson writes the same
 * keys in the same order. Neither method begins or ends the object, so the caller must already be
 * inside it.
 */
package data.adapters

import app.graphql.queries.MoreEntries
import app.graphql.queries.NamedEntries
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapter for the NamedEntries model
object NamedEntriesAdapter : Adapter<NamedEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedEntries {
        var name: String? = null
        var moreEntries: MoreEntries? = null

        while (true) {
            // Branch numbers are positions in FIELD_NAMES: 0 is "name" and 1 is "moreEntries". Any
            // other result leaves the loop, so reordering that list without the branches would
            // misroute values.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nested object is read through a buffered object adapter and may be JSON
                // null.
                1 -> moreEntries = MoreEntriesAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "name" never appeared or held null, name!! throws NullPointerException; moreEntries
        // stays null when absent.
        return NamedEntries(
            name = name!!,
            moreEntries = moreEntries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedEntries) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        
        writer.name("moreEntries")
        MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }

    private val FIELD_NAMES = listOf(
        "name",
        "moreEntries"
    )
}
