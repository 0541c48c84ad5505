package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntriesNodeAdapter : Adapter<EntriesNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "fragment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesNode {
    var _typename: String? = null
    var _fragment: EntriesFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _fragment = EntriesFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntriesNode(
      typename = _typename!!,
      fragment = _fragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("fragment")
    EntriesFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.fragment)
  }
}
