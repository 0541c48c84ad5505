/*
 * Decodes a CarouselWrapper by reading the object's __typename first. Only when that is a
 * PinotCarouselSection type does SectionAdapter parse the object again into section. Writing
 * mirrors this: it emits __typename, then the section's fields into the same object when section
 * is set.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object CarouselWrapperAdapter : Adapter<CarouselWrapper> {
  private val SELECT_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CarouselWrapper {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(SELECT_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is required; without it the object is rejected with IllegalStateException before
    // any section parsing.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    reader.rewind()
    val section = if (possibleTypes("PinotCarouselSection").evaluate(
          customScalarAdapters.variables(), __typename)) SectionAdapter.fromJson(reader,
        customScalarAdapters) else null
    return CarouselWrapper(
      typename = __typename,
      section = section
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CarouselWrapper,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Copying to a local lets the compiler smart-cast the nullable property to non-null for the
    // call below.
    val section = value.section
    if (section != null) {
      SectionAdapter.toJson(writer, customScalarAdapters, section)
    }
  }

  const val BUFFER_SIZE: Int = 8
}
