/*
 * Reads a TypedFragmentWrapper by first finding the object's __typename and then parsing the same
 * object again as page info. toJson writes __typename and lets PinotPageInfoAdapter add its fields
 * through the same writer, so both end up in one flat object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentWrapperAdapter : Adapter<TypedFragmentWrapper> {
  private val SELECT_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypedFragmentWrapper {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(SELECT_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A JSON object without __typename cannot be read and makes this throw IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The scan above consumed the object, so the reader is rewound to its start before the
    // page-info adapter reads it.
    reader.rewind()
    val pageInfo = PinotPageInfoAdapter.fromJson(reader, customScalarAdapters)
    return TypedFragmentWrapper(
      typename = __typename,
      pageInfo = pageInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedFragmentWrapper,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PinotPageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
  }

  const val BUFFER_SIZE: Int = 8
}
