/*
 * Converts a carousel edge between JSON and CarouselEdge. fromJson collects cursor and node from
 * the object's keys in any order and then builds the edge, while toJson writes cursor then node.
 * The node is handled by TypenameWrapperAdapter inside a buffered, nullable object wrapper.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PinotCarouselEdgeAdapter : Adapter<app.pinot.model.CarouselEdge> {
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      app.pinot.model.CarouselEdge {
    var cursor: String? = null
    var node: app.pinot.model.Entity1? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = TypenameWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing cursor key leaves cursor null, so the !! throws NullPointerException, while a
    // missing or null node is kept as null.
    return app.pinot.model.CarouselEdge(
      cursor = cursor!!,
      node = node
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: app.pinot.model.CarouselEdge,
  ) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    TypenameWrapperAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
  }
}
