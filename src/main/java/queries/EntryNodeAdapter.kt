package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntryNodeAdapter : Adapter<EntryNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "fragment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryNode {
    var _typename: String? = null
    var _fragment: EntryFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _fragment = EntryFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntryNode(
      typename = _typename!!,
      fragment = _fragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("fragment")
    EntryFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.fragment)
  }
}
