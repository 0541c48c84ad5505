package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LeaderboardOccurrence
import app.graphql.queries.TimeRange

object LeaderboardOccurrenceAdapter : Adapter<LeaderboardOccurrence> {
  private val RESPONSE_NAMES: List<String> = listOf("timeRange")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardOccurrence {
    var _timeRange:  TimeRange? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _timeRange =  TimeRangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardOccurrence(
      timeRange = _timeRange
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardOccurrence) {
    writer.name("timeRange")
     TimeRangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.timeRange())
  }
}
