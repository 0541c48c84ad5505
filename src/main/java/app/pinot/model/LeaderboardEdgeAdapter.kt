package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object LeaderboardEdgeAdapter : Adapter<LeaderboardEdge> {
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEdge {
    var _cursor: String? = null
    var _node: LeaderboardEntry? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _node = LeaderboardEntryAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardEdge(
      cursor = _cursor!!,
      node = _node!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEdge) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    LeaderboardEntryAdapter.obj().toJson(writer, customScalarAdapters, value.node)
  }
}
