/*
 * Reads and writes an object whose only key, "description", is an optional string, producing
 * Description3.
 */
package data.adapters

import app.graphql.queries.Description3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DescriptionAdapter3 : Adapter<Description3> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       Description3 {
    var _description: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter returns null for a JSON null, and a missing key leaves the initial
        // null, so both cases give a null description.
        0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Description3(
      description = _description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Description3,
  ) {
    // Only the name/value pair is written; the enclosing braces come from whichever adapter wraps
    // this one.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
