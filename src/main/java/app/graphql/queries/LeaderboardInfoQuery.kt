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
 * The current occurrence of a leaderboard: its name, entry count and time range.
 */
data class LeaderboardInfoQuery(val name: String) : Query<LeaderboardInfoData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, name)
  }

  override fun adapter(): Adapter<LeaderboardInfoData> = LeaderboardInfoDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "5355fc217e34328eeb3037f946fac9f1485f6357c7d41b19187dbfee21e2e6bc"

    const val OPERATION_DOCUMENT: String = "query LeaderboardInfo(${"$"}name: String!) { leaderboard: ngpLeaderboard(name: ${"$"}name) { __typename details { name count occurrence { timeRange { start end } } } } }"

    const val OPERATION_NAME: String = "LeaderboardInfo"
  }
}
