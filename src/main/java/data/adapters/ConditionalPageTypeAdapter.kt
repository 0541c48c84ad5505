/*
 * Reads an object's __typename, then reads the same object again with TypenameSectionsAdapter, but
 * only when the type name is one of the twelve listed here. The result pairs the type name with
 * the parsed page, or with null for any other type. The second read needs a reader that can
 * rewind. On output, __typename is always written, and page fields are added only when a page is
 * present.
 */
package data.adapters

import app.graphql.queries.PageTypeData
import app.pinot.model.TypenameSectionsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object ConditionalPageTypeAdapter : Adapter<PageTypeData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PageTypeData {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // A missing __typename fails here with an IllegalStateException, before the reader is rewound.
    check(typename != null) {
      "__typename was not found"
    }
    // Read the same object again; the page fragment applies only to these types
    reader.rewind()
    // possibleTypes(...).evaluate is true only when typename equals one of these twelve names. A
    // matching name makes TypenameSectionsAdapter read the rewound object, and any other name,
    // such as "Other", leaves page null without reading further.
    val page = if (possibleTypes(
        "CREX_PinotConversationalQuerySearchPage",
        "PinotDefaultBrowsePage",
        "PinotDefaultEntitySearchPage",
        "PinotDefaultGamesSdkHomePage",
        "PinotDefaultGamesSdkPage",
        "PinotDefaultHomePage",
        "PinotDefaultMobileFeedsPage",
        "PinotDefaultPostPlayPage",
        "PinotDefaultPrePlayPage",
        "PinotDefaultPreQuerySearchPage",
        "PinotDefaultQuerySearchPage",
        "PinotPausedPlaybackAdPage"
      ).evaluate(customScalarAdapters.variables(),
        typename)) TypenameSectionsAdapter.fromJson(reader, customScalarAdapters)
        else null
    // typename is already known to be non-null from the check above, so no !! is needed here.
    return PageTypeData(
      typename = typename,
      page = page
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageTypeData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // A null page writes only __typename, which matches what fromJson produces for a type outside
    // the listed set.
    if (value.page != null) {
      TypenameSectionsAdapter.toJson(writer, customScalarAdapters, value.page)
    }
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageTypeData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
