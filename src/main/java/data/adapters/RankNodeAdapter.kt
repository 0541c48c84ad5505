package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.RankNode

object RankNodeAdapter : Adapter<RankNode> {
  private val RESPONSE_NAMES: List<String> = listOf("leaderboardEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankNode {
    var _leaderboardEntries: app.pinot.model.LeaderboardEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _leaderboardEntries = app.pinot.model.FragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RankNode(
      leaderboardEntries = _leaderboardEntries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankNode) {
    writer.name("leaderboardEntries")
    app.pinot.model.FragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
