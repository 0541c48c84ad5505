package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads a section edge fragment.
 */
object PayloadAdapter : Adapter<PinotSectionEdge> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "cursor", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
    var _id: String? = null
    var _cursor: String? = null
    var _node: ElementRef? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _node = ElementRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PinotSectionEdge(
      id = _id!!,
      cursor = _cursor!!,
      node = _node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    ElementRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
