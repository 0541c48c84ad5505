/*
 * Converts the "alert" field between JSON and AlertData, handing the nested object to AlertAdapter
 * inside obj(true) for the object braces and buffering, and nullable() for JSON null.
 */
package data.adapters

import app.graphql.queries.Alert
import app.graphql.queries.AlertData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AlertDataAdapter : Adapter<AlertData> {
  private val RESPONSE_NAMES: List<String> = listOf("alert")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       AlertData {
    var _alert: Alert? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Order matters: nullable() is outermost, so a JSON null is returned as null before obj
        // tries to open an object.
        0 -> _alert = AlertAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // An absent "alert" key also yields a null alert.
    return AlertData(
      alert = _alert
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertData,
  ) {
    writer.name("alert")
    AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.alert)
  }
}
