/*
 * Maps an EntityArtwork JSON object to the model and back: it holds a required unifiedEntityId
 * string and an optional artwork. Keys are matched by their index in FIELD_NAMES and written in
 * the same order.
 */
package data.adapters

import app.pinot.model.Artwork2
import app.pinot.model.KeyUrlAdapter2
import app.graphql.queries.EntityArtwork
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapter for the EntityArtwork model
object EntityArtworkAdapter : Adapter<EntityArtwork> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityArtwork {
        var unifiedEntityId: String? = null
        var artwork: Artwork2? = null
        
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                // The artwork adapter is not buffered, so it reads the nested object in a single
                // forward pass; JSON null yields null.
                1 -> artwork = KeyUrlAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // A missing or null unifiedEntityId makes !! throw, while a missing artwork just leaves
        // that property null.
        return EntityArtwork(
            unifiedEntityId = unifiedEntityId!!,
            artwork = artwork
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityArtwork) {
        writer.name("unifiedEntityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
        
        writer.name("artwork")
        // toJson writes "artwork" even when it is null, as JSON null.
        KeyUrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }

    private val FIELD_NAMES = listOf(
        "unifiedEntityId",
        "artwork"
    )
}
