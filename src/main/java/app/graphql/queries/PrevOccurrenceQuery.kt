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
 * The previous occurrence of a leaderboard: its name, entry count and time range.
 */
data class PrevOccurrenceQuery(val name: String) : Query<PrevOccurrenceData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, name)
  }

  override fun adapter(): Adapter<PrevOccurrenceData> = LeaderboardInfoDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "9cb81c38efc7acac6a7766006c09a0c21b04f3799d4887df3b8db6eec6c39948"

    const val OPERATION_DOCUMENT: String = "query LeaderboardPreviousOccurrence(${"$"}name: String!) { leaderboard: ngpLeaderboard_previousOccurrence(name: ${"$"}name) { __typename details { name count occurrence { timeRange { start end } } } } }"

    const val OPERATION_NAME: String = "LeaderboardPreviousOccurrence"
  }
}
