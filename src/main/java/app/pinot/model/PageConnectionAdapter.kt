package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * totalCount and pageInfo are required, while edges may be null.
 */
public object PageConnectionAdapter : Adapter<PageConnection> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageConnection {
    var totalCount: kotlin.Int? = null
    var edges: List<Edge?>? = null
    var pageInfo: TitleText? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> totalCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        // The whole list may be null, but each element is read through a non-null object adapter.
        1 -> edges = Adapters._nullable(Adapters._list(Adapters._obj(EdgeAdapter))).fromJson(reader,
          customScalarAdapters)
        2 -> pageInfo = Adapters._obj(CursorPageInfoAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This throws NullPointerException when totalCount or pageInfo was missing from the input.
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
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    Adapters._nullable(Adapters._list(Adapters._obj(EdgeAdapter))).toJson(writer,
        customScalarAdapters, value.edges)
    writer.name("pageInfo")
    Adapters._obj(CursorPageInfoAdapter).toJson(writer, customScalarAdapters, value.pageInfo)
  }

  /**
   * The order of these names defines the indices 0 to 2 used in fromJson.
   */
  private val NAMES: List<kotlin.String> = listOf(
    "totalCount",
    "edges",
    "pageInfo",
  )
}
