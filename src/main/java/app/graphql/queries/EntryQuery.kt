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
 * The leaderboard entries around a position.
 */
data class EntryQuery(val name: String, val position: Int) : Query<RankData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, name)
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, position)
  }

  override fun adapter(): Adapter<RankData> = RankDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "1619242738689a21dcacb4a57c0b22025d297b554cf0025763343968ed0c7dfa"

    const val OPERATION_DOCUMENT: String = "query LeaderboardEntry(${"$"}name: String!, ${"$"}position: Int!) { leaderboard: ngpLeaderboard(name: ${"$"}name) { ... on NGPLeaderboard { pageState { startCursor endCursor hasNextPage hasPreviousPage } entries(aroundPosition: ${"$"}position) { node { leaderboardEntries { pageInfo { startCursor endCursor hasNextPage hasPreviousPage } edges { cursor node { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } } } } } }"

    const val OPERATION_NAME: String = "LeaderboardEntry"
  }
}
