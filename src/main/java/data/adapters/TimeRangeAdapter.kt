package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import app.graphql.queries.TimeRange

object TimeRangeAdapter : Adapter<TimeRange> {
  private val RESPONSE_NAMES: List<String> = listOf("start", "end")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeRange {
    var _start: Any? = null
    var _end: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _start = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _end = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TimeRange(
      start = _start,
      end = _end
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeRange) {
    writer.name("start")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.start)
    writer.name("end")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.end)
  }
}
