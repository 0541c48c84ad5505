package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntriesFragmentAdapter : Adapter<EntriesFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("edgeNode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesFragment {
    var _edgeNode: EdgeNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _edgeNode = EdgeNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntriesFragment(
      edgeNode = _edgeNode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesFragment) {
    writer.name("edgeNode")
    EdgeNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.edgeNode)
  }
}
