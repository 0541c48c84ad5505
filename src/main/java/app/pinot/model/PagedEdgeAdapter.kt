package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PagedEdgeAdapter : Adapter<Edge2> {
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge2 {
    var _cursor: String? = null
    var _node: Section2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _node = SectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Edge2(
      cursor = _cursor!!,
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge2) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    SectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
