package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.LeaderboardInfoData
import app.graphql.queries.LeaderboardInfoNode

object LeaderboardInfoDataAdapter : Adapter<LeaderboardInfoData> {
  private val RESPONSE_NAMES: List<String> = listOf("leaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfoData {
    var _leaderboard:  LeaderboardInfoNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _leaderboard =  LeaderboardInfoNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LeaderboardInfoData(
      leaderboard = _leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInfoData) {
    writer.name("leaderboard")
     LeaderboardInfoNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.leaderboard())
  }
}
