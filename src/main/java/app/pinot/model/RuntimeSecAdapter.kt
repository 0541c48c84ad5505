/*
 * Maps an OnViewable to and from JSON with one optional integer field, runtimeSec, handled by
 * NullableIntAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RuntimeSecAdapter : Adapter<OnViewable> {
  private val RESPONSE_NAMES = listOf("runtimeSec")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnViewable {
    var runtimeSec: Int? = null
    while (true) {
      // Any result other than 0 ends the loop; a missing runtimeSec stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null gives null here rather than an error.
        0 -> runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnViewable(
      runtimeSec = runtimeSec
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnViewable) {
    // The name is always written, with a JSON null when runtimeSec is null.
    writer.name("runtimeSec")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
  }
}
