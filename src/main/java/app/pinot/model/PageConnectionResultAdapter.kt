/*
 * Converts a Section to and from a JSON object holding a required total count, an optional list of
 * Edge2 values and a required PageInfo. Reading accepts the three names in any order, and writing
 * emits them in NAMES order.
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

public object PageConnectionResultAdapter : Adapter<Section> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Section {
    var totalCount: kotlin.Int? = null
    var edges: List<Edge2>? = null
    var pageInfo: PageInfo? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each edge object into memory before PagedEdgeAdapter reads it, so that
        // adapter can read the edge's fields regardless of their order in the JSON. The list
        // itself may be null.
        1 -> edges =
            PagedEdgeAdapter.obj(true).list().nullable().fromJson(reader,
          customScalarAdapters)
        2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing totalCount or pageInfo key throws here through !!.
    return Section(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Section
  ) {
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    PagedEdgeAdapter.obj(true).list().nullable().toJson(writer,
        customScalarAdapters, value.edges)
    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }

  private val NAMES: List<kotlin.String> = listOf(
    "totalCount",
    "edges",
    "pageInfo",
  )
}
