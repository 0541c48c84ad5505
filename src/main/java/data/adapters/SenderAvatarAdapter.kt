package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.SenderProfile
import app.graphql.queries.SenderIdentity
import app.graphql.queries.SenderHandle
import app.graphql.queries.SenderAvatar

object SenderAvatarAdapter : Adapter<SenderAvatar> {
  private val RESPONSE_NAMES: List<String> = listOf("image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SenderAvatar {
    var _image: app.pinot.model.Image? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _image = app.pinot.model.ImageUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SenderAvatar(
      image = _image
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SenderAvatar) {
    writer.name("image")
    app.pinot.model.ImageUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
