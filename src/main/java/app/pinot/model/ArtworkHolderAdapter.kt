/*
 * Reads and writes an ArtworkHolder whose single artwork field is a nested Artwork object handled
 * by ArtworkAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArtworkHolderAdapter: com.apollographql.apollo3.api.Adapter<ArtworkHolder> {

    private val KEYS = listOf("artwork")
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ArtworkHolder {
        var artwork: Artwork? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                // obj() reads the nested JSON object around ArtworkAdapter, and nullable() lets an
                // explicit JSON null give a null artwork. A missing field also leaves it null.
                0 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArtworkHolder(
                artwork = artwork
        )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ArtworkHolder) {
        writer.name("artwork")
        ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
}
