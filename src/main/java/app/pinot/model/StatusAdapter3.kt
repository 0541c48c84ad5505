/*
 * Reads and writes an Element2 as a JSON object holding a name, an optional definition and a
 * required status. The definition goes through ElementDataAdapter and the status through
 * ElementStatusAdapter. Both are wrapped with obj(true), so each nested object is buffered
 * before its adapter reads it.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StatusAdapter3 : Adapter<Element2> {
  private val RESPONSE_NAMES = listOf<String>(
    "name",
    "definition",
    "status"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Element2 {
    var name: String? = null
    var definition: ElementData? = null
    var status: ElementStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> definition = ElementDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // status is not wrapped in nullable(), so a JSON null here reaches the object adapter
        // directly instead of becoming null.
        2 -> status = ElementStatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // name and status are required: if either field never appeared, its !! throws
    // NullPointerException, while a missing definition stays null.
    return Element2(
      name = name!!,
      definition = definition,
      status = status!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Element2
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("definition")
    ElementDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.definition)
    writer.name("status")
    ElementStatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
  }
}
