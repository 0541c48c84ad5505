/*
 * Converts a PageConnection to and from a JSON object holding a required total count, an optional
 * edge list and a required page-info object. Fields may arrive in any order while reading, and
 * writing emits them as totalCount, edges, pageInfo.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PageConnectionAdapter : Adapter<PageConnection> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageConnection {
    var totalCount: kotlin.Int? = null
    var edges: List<Edge>? = null
    var pageInfo: CursorPageInfo? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // Only the list is wrapped in nullable. The whole list may be null, but once it is present
        // each element must be an Edge object.
        1 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader,
          customScalarAdapters)
        2 -> pageInfo = CursorPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // totalCount and pageInfo are required, so if either key was absent the !! throws a
    // NullPointerException.
    return PageConnection(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageConnection
  ) {
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    EdgeAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.edges)
    writer.name("pageInfo")
    CursorPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }

  private val NAMES: List<kotlin.String> = listOf(
    "totalCount",
    "edges",
    "pageInfo",
  )
}
