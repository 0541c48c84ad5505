/*
 * Maps a FullHandleData to and from JSON with one optional string field, fullHandle, read and
 * written by NullableStringAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HandleAdapter2 : Adapter<FullHandleData> {
  private val RESPONSE_NAMES = listOf("fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandleData {
    var fullHandle: String? = null
    while (true) {
      // Any result other than 0 ends the loop; if fullHandle never appears, it stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FullHandleData(
      fullHandle = fullHandle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullHandleData) {
    // The name is written even when the value is null, giving a JSON null.
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
