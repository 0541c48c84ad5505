/*
 * Reads and writes a NodeContainer whose single required node field is handled by
 * NodeAdapterDelegate, wrapped as an object adapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object NodeAdapter : Adapter<NodeContainer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeContainer {
    var node: NodeData? = null
    while (true) {
      when (reader.selectName(nodeName)) {
        0 -> node = NodeAdapterDelegate.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // node is required: if the field never appeared, the !! throws NullPointerException instead of
    // building a container.
    return NodeContainer(node = node!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeContainer) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeContainer) {
    writer.name("node")
    // No nullable wrapper is used here, in keeping with the !! applied when reading.
    NodeAdapterDelegate.obj(true).toJson(writer, customScalarAdapters, value.node)
  }

  private val nodeName: List<String> = listOf("node")

}
