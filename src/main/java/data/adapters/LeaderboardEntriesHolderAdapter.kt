package data.adapters

import app.pinot.model.FragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LeaderboardEntriesHolder

object LeaderboardEntriesHolderAdapter : Adapter<LeaderboardEntriesHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("leaderboardEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntriesHolder {
    var _leaderboardEntries:  app.pinot.model.LeaderboardEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _leaderboardEntries =  app.pinot.model.FragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardEntriesHolder(
      leaderboardEntries = _leaderboardEntries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntriesHolder) {
    writer.name("leaderboardEntries")
     app.pinot.model.FragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.leaderboardEntries())
  }
}
