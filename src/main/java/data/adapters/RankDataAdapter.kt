package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.RankData
import app.graphql.queries.RankLeaderboard

object RankDataAdapter : Adapter<RankData> {
  private val RESPONSE_NAMES: List<String> = listOf("leaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankData {
    var _leaderboard: RankLeaderboard? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _leaderboard = RankLeaderboardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RankData(
      leaderboard = _leaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankData) {
    writer.name("leaderboard")
    RankLeaderboardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.leaderboard)
  }
}
