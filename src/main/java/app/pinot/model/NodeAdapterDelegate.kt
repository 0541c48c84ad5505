package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

/** Reads a leaderboard edge's node: its `__typename` and its `entry`. */
object NodeAdapterDelegate : Adapter<NodeData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "entry")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeData {
    var _typename: String? = null
    var _entry: LeaderboardEntry? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _entry = LeaderboardEntryAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NodeData(
      typename = _typename!!,
      entry = _entry!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("entry")
    LeaderboardEntryAdapter.obj().toJson(writer, customScalarAdapters, value.entry)
  }
}
