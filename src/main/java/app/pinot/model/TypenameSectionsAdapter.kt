/*
 * Builds a SectionPage from one JSON object read twice: a first pass takes __typename and the
 * nullable sections object, then the reader rewinds and SectionListAdapter reads the same object
 * into summary. toJson mirrors this by writing both fields and letting SectionListAdapter add its
 * own fields to the same object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TypenameSectionsAdapter : Adapter<SectionPage> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "sections")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionPage {
    var typename: String? = null
    var sections: Section? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> sections = PageConnectionResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only __typename is required: a missing one throws IllegalStateException before the rewind,
    // while a missing sections key leaves sections null.
    checkNotNull(typename) {
      "__typename was not found"
    }
    reader.rewind()
    val summary = SectionListAdapter.fromJson(reader, customScalarAdapters)
    return SectionPage(
      typename = typename,
      sections = sections,
      summary = summary
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionPage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("sections")
    PageConnectionResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)

    // This call writes no name first, so its output merges into the current object rather than
    // nesting under a key.
    SectionListAdapter.toJson(writer, customScalarAdapters, value.summary)
  }
}
