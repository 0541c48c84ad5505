package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object EntryPlayerHandleAdapter : Adapter<EntryPlayerHandle> {
  private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryPlayerHandle {
    var _fullHandle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntryPlayerHandle(
      fullHandle = _fullHandle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryPlayerHandle) {
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
