/*
 * Maps StandardBoxShotRef, which holds one nullable icon field, to and from JSON, delegating the
 * icon object to TypedItemAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IconAdapter : Adapter<StandardBoxShotRef> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandardBoxShotRef {
    var icon: ArtworkRef? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the icon object, which lets TypedItemAdapter rewind and read it twice;
        // nullable() maps JSON null to a null icon.
        0 -> icon = TypedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StandardBoxShotRef(
      icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StandardBoxShotRef) {
    writeIcon(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("icon")

  fun writeIcon(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StandardBoxShotRef) {
    // The icon key is always written, as JSON null when icon is null.
    writer.name("icon")
    TypedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, `value`.icon)
  }
}
