package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.RankDataAdapter

/**
 * The leaderboard entries around a rank.
 */
data class RankQuery(val name: String, val rank: Int) : Query<RankData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, name)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, rank)
  }

  override fun adapter(): Adapter<RankData> = RankDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "8e803ef9919a8adb657bc13604a50204e89128011f70a6a6728ac7d6edbc73b7"

    const val OPERATION_DOCUMENT: String = "query LeaderboardRank(${"$"}name: String!, ${"$"}rank: Int!) { leaderboard: ngpLeaderboard(name: ${"$"}name) { ... on NGPLeaderboard { pageState { startCursor endCursor hasNextPage hasPreviousPage } entries(aroundRank: ${"$"}rank) { node { leaderboardEntries { pageInfo { startCursor endCursor hasNextPage hasPreviousPage } edges { cursor node { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } } } } } }"

    const val OPERATION_NAME: String = "LeaderboardRank"
  }
}
