/*
 * Reads and writes a StatusResult whose single required property is a ResponseStatus enum,
 * converting between the enum and its raw JSON value.
 */
package app.pinot.model

import app.schema.ResponseStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import data.adapters.EnumReader

object StatusAdapter2 : Adapter<StatusResult> {
  private val FIELD_NAMES: List<String> = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatusResult {
    var _status: ResponseStatus? = null
    while (true) {
        when (reader.selectName(FIELD_NAMES)) {
            0 -> {
                // The raw value is read first and then mapped to ResponseStatus through
                // safeValueOf; a repeated status key keeps the last one.
                val rawValue = EnumReader.read(reader, "reader", customScalarAdapters, "customScalarAdapters")
                _status = ResponseStatus.safeValueOf(rawValue)
            }
            else -> break
        }
    }
    return StatusResult(
          status = _status!!
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatusResult
  ) {
    writer.name("status")
    // Writes the enum's rawValue directly as the JSON value.
    writer.value(value.status.rawValue)
  }

  const val VERSION = 8
}
