package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.RankEntries
import app.graphql.queries.RankNode

object RankEntriesAdapter : Adapter<RankEntries> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankEntries {
    var _node: RankNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _node = RankNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RankEntries(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankEntries) {
    writer.name("node")
    RankNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
