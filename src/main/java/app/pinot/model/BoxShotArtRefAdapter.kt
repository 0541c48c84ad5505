package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BoxShotArtRefAdapter : Adapter<BoxShotArtRef> {
  private val RESPONSE_NAMES: List<String> = listOf("artwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxShotArtRef {
    var _artwork: Artwork2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _artwork = KeyUrlAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BoxShotArtRef(
      artwork = _artwork
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxShotArtRef) {
    writer.name("artwork")
    KeyUrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
  }
}
