package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeNodeAdapter : Adapter<EdgeNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "entries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdgeNode {
    var _typename: String? = null
    var _entries: app.pinot.model.LeaderboardEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _entries = app.pinot.model.FragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EdgeNode(
      typename = _typename!!,
      entries = _entries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdgeNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("entries")
    app.pinot.model.FragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entries)
  }
}
