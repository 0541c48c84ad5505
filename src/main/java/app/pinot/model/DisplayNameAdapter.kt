/*
 * Maps an object with a single optional displayName string to DisplayName and back.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayNameAdapter : Adapter<DisplayName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayName {
    var displayName: String? = null
    while (true) {
      // The loop ends on the first selectName result other than 0, so only the displayName key is
      // taken from the object.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If displayName is absent or null in the JSON, the result holds null.
    return DisplayName(
      displayName = displayName
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayName) {
    writeDisplayName(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("displayName")

  fun writeDisplayName(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DisplayName) {
    // The key is always emitted, as JSON null for a null name.
    writer.name("displayName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.displayName)
  }
}
