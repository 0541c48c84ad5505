package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntryDataAdapter : Adapter<EntryData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "entry")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryData {
    var _typename: String? = null
    var _entry: PlayerLeaderboardEntry? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _entry = PlayerLeaderboardEntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntryData(
      typename = _typename!!,
      entry = _entry
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("entry")
    PlayerLeaderboardEntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entry)
  }
}
