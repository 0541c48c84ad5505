/*
 * Converts ReadState to and from JSON, keeping both fields as untyped values read by AnyAdapter.
 * Whatever JSON value arrives is stored as Any, with no conversion here.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReadStateAdapter : Adapter<ReadState> {
  private val RESPONSE_NAMES: List<String> = listOf("unlockedAt", "markedReadAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReadState {
    var unlockedAt: Any? = null
    var markedReadAt: Any? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // unlockedAt goes through the non-null adapter, and the !! below also throws if the key is
        // missing entirely.
        0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        // markedReadAt accepts JSON null as well as an absent key; both leave it null.
        1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ReadState(
      unlockedAt = unlockedAt!!,
      markedReadAt = markedReadAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReadState) {
    writer.name("unlockedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)

    writer.name("markedReadAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)

  }
}
