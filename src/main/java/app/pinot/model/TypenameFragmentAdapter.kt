/*
 * Parses a PinotGameItem by locating __typename, rewinding and handing the whole object to
 * ProfileFieldsAdapter, so the profile fields sit beside __typename in flat JSON. Writing emits
 * the same flat layout.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter: Adapter<PinotGameItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGameItem {
        var typename: String? = null
        while (true) {
            when (reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException, and the check also smart-casts
        // typename to non-null for the constructor call below.
        check(typename != null) { "__typename was not found" }

        // The fragment fields are read from the start of the object again.
        reader.rewind()

        val profileFields = ProfileFieldsAdapter.fromJson(reader, customScalarAdapters)

        return PinotGameItem(typename, profileFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameItem) {
        // Unlike the sibling adapters, toJson writes directly instead of through a separate
        // writeData, emitting __typename first and then ProfileFieldsAdapter's fields into the
        // same already-open object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        ProfileFieldsAdapter.writeData(writer, customScalarAdapters, value.profileFields)
    }

    private val typenameField: List<String> = listOf("__typename")

}
