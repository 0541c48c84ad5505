package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerEntryDataAdapter : Adapter<PlayerEntryData> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerEntryData {
    var _node: EntryNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _node = EntryNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PlayerEntryData(
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerEntryData) {
    writer.name("node")
    EntryNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
