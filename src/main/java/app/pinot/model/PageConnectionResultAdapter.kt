package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Same shape as PageConnectionAdapter, but edges go through PagedEdgeAdapter with true passed to
 * _obj.
 */
public object PageConnectionResultAdapter : Adapter<Section> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Section {
    var totalCount: kotlin.Int? = null
    var edges: List<Edge2?>? = null
    var pageInfo: PageInfo? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> totalCount = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        // A null list is accepted. Each element is read through a non-null object adapter.
        1 -> edges =
            Adapters._nullable(Adapters._list(Adapters._obj(PagedEdgeAdapter,true))).fromJson(reader,
          customScalarAdapters)
        2 -> pageInfo = Adapters._obj(PageInfoAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // totalCount and pageInfo must be present, or the !! operators throw NullPointerException.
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
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    Adapters._nullable(Adapters._list(Adapters._obj(PagedEdgeAdapter,true))).toJson(writer,
        customScalarAdapters, value.edges)
    writer.name("pageInfo")
    Adapters._obj(PageInfoAdapter).toJson(writer, customScalarAdapters, value.pageInfo)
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
