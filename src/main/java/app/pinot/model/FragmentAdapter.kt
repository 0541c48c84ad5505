package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Reads the leaderboardEntries fragment: a page of entries.
 */
object FragmentAdapter : Adapter<LeaderboardEntries> {
  private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
    var _pageInfo: PageInfo? = null
    var _edges: List<LeaderboardEdge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> _edges = NodeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardEntries(
      pageInfo = _pageInfo!!,
      edges = _edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    NodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
