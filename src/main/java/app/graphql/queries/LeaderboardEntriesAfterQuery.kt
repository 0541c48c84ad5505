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
 * A page of leaderboard entries after a cursor, with the leaderboard's page state.
 */
data class LeaderboardEntriesAfterQuery(val name: String, val limit: Int, val cursor: String) : Query<RankData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, name)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, limit)
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, cursor)
  }

  override fun adapter(): Adapter<RankData> = RankDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "7a4475f042a3f2f2a2f8735b8282a7bcde20883c12c2ef4b6ba63fd2a5a14257"

    const val OPERATION_DOCUMENT: String = "query LeaderboardEntriesAfter(${"$"}name: String!, ${"$"}limit: Int!, ${"$"}cursor: String!) { leaderboard: ngpLeaderboard(name: ${"$"}name) { ... on NGPLeaderboard { pageState { startCursor endCursor hasNextPage hasPreviousPage } entries(first: ${"$"}limit, after: ${"$"}cursor) { node { leaderboardEntries { pageInfo { startCursor endCursor hasNextPage hasPreviousPage } edges { cursor node { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } } } } } }"

    const val OPERATION_NAME: String = "LeaderboardEntriesAfter"
  }
}
