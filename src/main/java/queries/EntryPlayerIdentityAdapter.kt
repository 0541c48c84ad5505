package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntryPlayerIdentityAdapter : Adapter<EntryPlayerIdentity> {
  private val RESPONSE_NAMES: List<String> = listOf("handle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryPlayerIdentity {
    var _handle: EntryPlayerHandle? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handle = EntryPlayerHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntryPlayerIdentity(
      handle = _handle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryPlayerIdentity) {
    writer.name("handle")
    EntryPlayerHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}
