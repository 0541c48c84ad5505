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
 * A page of leaderboard entries after a cursor.
 */
data class LeaderboardPageAfterQuery(val name: String, val count: Int, val cursor: String) : Query<LeaderboardPageAfterData> {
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

  override fun adapter(): Adapter<LeaderboardPageAfterData> = LeaderboardInfoDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "feb293048e7df4049375f07916b8a4109800f73f709ab290a0fb34dc55329881"

    const val OPERATION_DOCUMENT: String = "query LeaderboardPageAfter(${"$"}name: String!, ${"$"}count: Int!, ${"$"}cursor: String!) { leaderboard: ngpLeaderboard(name: ${"$"}name) { __typename details { name count entries(first: ${"$"}count, after: ${"$"}cursor) { leaderboardEntries { pageInfo { startCursor endCursor hasNextPage hasPreviousPage } edges { cursor node { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } } } } }"

    const val OPERATION_NAME: String = "LeaderboardPageAfter"
  }
}
