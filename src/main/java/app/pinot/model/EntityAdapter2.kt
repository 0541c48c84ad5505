/*
 * Maps a GalleryRef to and from one JSON object. __typename is read first, then the reader rewinds
 * so PageConnectionAdapter reads the same object for actionRef. Rewinding needs a buffered reader,
 * which EntitiesAdapter's obj(true) supplies.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityAdapter2 : Adapter<GalleryRef> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GalleryRef {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before any fragment field is read.
    check(__typename != null) {
      "__typename was not found"
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    // actionRef is read whatever the __typename value is.
    val onApolloPageEntity = PageConnectionAdapter.fromJson(reader, customScalarAdapters)
    return GalleryRef(
      __typename = __typename,
      actionRef = onApolloPageEntity
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GalleryRef) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same object as __typename.
    PageConnectionAdapter.toJson(writer, customScalarAdapters, value.actionRef)
  }
}
