package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** A section's logging data: its track id and how many elements it holds. */
object SectionCountAdapter : Adapter<SectionCount> {
  private val RESPONSE_NAMES = listOf("trackId", "count")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionCount {
    var trackId: Int? = null
    var count: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SectionCount(trackId = trackId, count = count)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionCount) {
    writer.name("trackId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
    writer.name("count")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
