package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntryFragmentAdapter : Adapter<EntryFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("entryData")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryFragment {
    var _entryData: EntryData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _entryData = EntryDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntryFragment(
      entryData = _entryData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryFragment) {
    writer.name("entryData")
    EntryDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entryData)
  }
}
