/*
 * Maps an ImageContainer to and from JSON; its one field, image, is a nullable object whose
 * contents ImageDataAdapter handles.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ImageAdapter : Adapter<ImageContainer> {
  private val RESPONSE_NAMES = listOf("image")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageContainer {
    var image: ImageData? = null
    while (true) {
      // Any result other than 0 ends the loop, so a missing image field leaves image null.
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable turns a JSON null into null; obj consumes the braces around the ImageData
        // fields.
        0 -> image = ImageDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ImageContainer(
      image = image
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageContainer) {
    writer.name("image")
    ImageDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
  }
}
