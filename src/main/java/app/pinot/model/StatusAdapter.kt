/*
 * Reads and writes a single Status2 value by its raw string: fromJson passes the string to
 * Status2.fromRawValue, and toJson writes rawValue back.
 */
package app.pinot.model

import app.schema.Status2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusAdapter : Adapter<StatusWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusWrapper {
    var status: Status2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here makes !! throw, as does a missing status key at the return below.
        0 -> status = reader.nextString()!!.let { Status2.fromRawValue(it) }
        else -> break
      }
    }

    return StatusWrapper(
      status = status!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatusWrapper) {
    writer.name("status")
    writer.value(value.status.rawValue)
  }
}
