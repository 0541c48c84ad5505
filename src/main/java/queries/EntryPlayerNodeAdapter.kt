package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntryPlayerNodeAdapter : Adapter<EntryPlayerNode> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "identity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryPlayerNode {
    var _name: String? = null
    var _identity: EntryPlayerIdentity? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _identity = EntryPlayerIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntryPlayerNode(
      name = _name,
      identity = _identity
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryPlayerNode) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("identity")
    EntryPlayerIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.identity)
  }
}
