/*
 * Converts an EntityEdge between JSON and the model. fromJson gathers cursor and node from the
 * object's keys in any order, and toJson writes them back as cursor then node. The node is
 * delegated to AppIconTreatmentAdapter through a buffered, nullable object wrapper, so a missing
 * or null node becomes null.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object EdgeAdapter : Adapter<EntityEdge> {
  private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntityEdge {
    var cursor: String? = null
    var node: EntityNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> node = AppIconTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // cursor is required, so if its key never appeared the !! throws NullPointerException:
    // {"node":null} fails, while {"cursor":"a","node":null} gives EntityEdge("a", null).
    return EntityEdge(
      cursor = cursor!!,
      node = node
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntityEdge,
  ) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("node")
    AppIconTreatmentAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.node)
  }
}
