/*
 * Converts a StandardBoxShot to and from a JSON object with two optional nested objects,
 * unifiedEntity and contextualArtwork. Each nested object is handed to its own adapter, wrapped by
 * obj() to read or write an object and by nullable() to accept a JSON null.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntityArtworkAdapter : Adapter<StandardBoxShot> {
  private val RESPONSE_NAMES = listOf<String>(
    "unifiedEntity",
    "contextualArtwork"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StandardBoxShot {
    var unifiedEntity: UnifiedEntity? = null
    var contextualArtwork: BoxShotContainer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // unifiedEntity is read with obj(true), which buffers the nested object so its adapter can
        // rewind it, while contextualArtwork is streamed directly.
        0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> contextualArtwork = BoxShotContainerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields may be missing, which gives a StandardBoxShot with null parts rather than an
    // error.
    return StandardBoxShot(
      unifiedEntity = unifiedEntity,
      contextualArtwork = contextualArtwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StandardBoxShot
  ) {
    writer.name("unifiedEntity")
    UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
    writer.name("contextualArtwork")
    BoxShotContainerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
  }
}
