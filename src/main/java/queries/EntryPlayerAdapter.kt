package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object EntryPlayerAdapter : Adapter<EntryPlayer> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryPlayer {
    var _node: EntryPlayerNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _node = EntryPlayerNodeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntryPlayer(
      node = _node!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryPlayer) {
    writer.name("node")
    EntryPlayerNodeAdapter.obj().toJson(writer, customScalarAdapters, value.node)
  }
}
