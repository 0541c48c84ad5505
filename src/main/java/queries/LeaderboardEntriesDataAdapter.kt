package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LeaderboardEntriesDataAdapter : Adapter<LeaderboardEntriesData> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntriesData {
    var _node: EntriesNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _node = EntriesNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardEntriesData(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntriesData) {
    writer.name("node")
    EntriesNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
