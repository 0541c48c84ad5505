/*
 * Reads and writes a Reason holding a single optional reason string.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ReasonAdapter : Adapter<Reason> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "reason",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Reason {
    var reason: String? = null

    // Loop stops once selectName returns anything but 0. reason stays null if it was absent or
    // JSON null, so an empty object yields Reason(reason = null).
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Reason(
      reason = reason
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Reason
  ) {
    // The key is written even when reason is null, as JSON null.
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}
