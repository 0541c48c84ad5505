/*
 * Reads a ContentWrapper in two passes over one JSON object: the first pass takes only __typename,
 * then, after a rewind, ContentAdapter parses the whole object again into content.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentWrapperAdapter : Adapter<ContentWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentWrapper {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    checkNotNull(typename) {
      "__typename was not found"
    }
    // rewind returns the reader to the start of this object; without it, ContentAdapter would
    // begin after the fields already consumed.
    reader.rewind()
    val content = ContentAdapter.fromJson(reader, customScalarAdapters)
    return ContentWrapper(
      typename = typename,
      content = content
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentWrapper) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No name is written before this call, so ContentAdapter's fields go into the same object as
    // __typename.
    ContentAdapter.toJson(writer, customScalarAdapters, value.content)
  }
}
