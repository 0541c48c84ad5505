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
import data.adapters.LeaderboardInfoDataAdapter

/**
 * A page of leaderboard entries before a cursor.
 */
data class LeaderboardPageBeforeQuery(val name: String, val count: Int, val cursor: String) : Query<LeaderboardPageBeforeData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, name)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, count)
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, cursor)
  }

  override fun adapter(): Adapter<LeaderboardPageBeforeData> = LeaderboardInfoDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "6716e1e03acc4c3a7918f713a682089491d0de7d3aa893edc2a6e59a08fb808c"

    const val OPERATION_DOCUMENT: String = "query LeaderboardPageBefore(${"$"}name: String!, ${"$"}count: Int!, ${"$"}cursor: String!) { leaderboard: ngpLeaderboard(name: ${"$"}name) { __typename details { name count entries(last: ${"$"}count, before: ${"$"}cursor) { leaderboardEntries { pageInfo { startCursor endCursor hasNextPage hasPreviousPage } edges { cursor node { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } } } } }"

    const val OPERATION_NAME: String = "LeaderboardPageBefore"
  }
}
