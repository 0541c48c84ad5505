/*
 * Maps a GalleryHolder to and from JSON; its one field, entities, is a nullable object whose
 * contents EntityAdapter2 handles.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntitiesAdapter : Adapter<GalleryHolder> {
  private val RESPONSE_NAMES = listOf("entities")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryHolder {
    var entities: GalleryRef? = null
    while (true) {
      // Any result other than index 0 ends the loop, so a missing field leaves entities null.
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object, which EntityAdapter2 needs because it rewinds to read the
        // same object twice.
        0 -> entities = EntityAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GalleryHolder(
      entities = entities
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryHolder) {
    writer.name("entities")
    EntityAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
  }
}
