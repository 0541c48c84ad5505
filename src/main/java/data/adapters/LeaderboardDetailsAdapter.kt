package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LeaderboardDetails
import app.graphql.queries.LeaderboardOccurrence
import app.graphql.queries.LeaderboardEntriesHolder

object LeaderboardDetailsAdapter : Adapter<LeaderboardDetails> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "count", "occurrence", "entries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardDetails {
    var _name:  String? = null
    var _count:  Int? = null
    var _occurrence:  LeaderboardOccurrence? = null
    var _entries:  LeaderboardEntriesHolder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name =  StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _count =  NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _occurrence =  LeaderboardOccurrenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> _entries =  LeaderboardEntriesHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardDetails(
      name = _name!!,
      count = _count,
      occurrence = _occurrence,
      entries = _entries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardDetails) {
    writer.name("name")
     StringAdapter.toJson(writer, customScalarAdapters, value.name())
    writer.name("count")
     NullableIntAdapter.toJson(writer, customScalarAdapters, value.count())
    writer.name("occurrence")
     LeaderboardOccurrenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.occurrence())
    writer.name("entries")
     LeaderboardEntriesHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entries())
  }
}
