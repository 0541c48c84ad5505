/*
 * Reads and writes ArtworkRef: a __typename plus an imageSource fragment that IconVariantAdapter
 * always handles, with no type test. fromJson reads __typename, then rewinds so IconVariantAdapter
 * reads the same object. writeTypedItem writes __typename and then the fragment's fields into that
 * object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedItemAdapter : Adapter<ArtworkRef> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkRef {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException even though here it does not pick the
    // fragment.
    check(__typename != null) {
        "__typename was not found"
      }
    // The fragment is read from the start of the object again
    reader.rewind()
    val imageSource = IconVariantAdapter.fromJson(reader, customScalarAdapters)

    return ArtworkRef(
      typename = __typename,
      imageSource = imageSource
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkRef) {
    writeTypedItem(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("__typename")

  fun writeTypedItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ArtworkRef) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)
    // imageSource is non-null, so its fields are always written after __typename.
    IconVariantAdapter.toJson(writer, customScalarAdapters, `value`.imageSource)
  }
}
