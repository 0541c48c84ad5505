/*
 * Reads and writes a Connection made of a count, an optional list of EdgeAdapter objects and a
 * required PageInfoAdapter2 object. Both directions use the same three names in the same order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConnectionAdapter : Adapter<Connection> {
  private val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection {
    var totalCount: Int? = null
    var edges: List<Edge>? = null
    var pageInfo: ConnectionPageInfo? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        // With this wrapper order, the whole edges value may be null, but when present it is an
        // array whose items are each objects.
        1 -> edges = EdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> pageInfo = PageInfoAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing totalCount or pageInfo makes !! throw, while an absent edges key stays null:
    // {"totalCount":0,"pageInfo":{...}} yields edges = null.
    return Connection(
      totalCount = totalCount!!,
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Connection) {
    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

    writer.name("edges")
    EdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    PageInfoAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)

  }
}
