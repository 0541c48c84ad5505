package queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The entries of a leaderboard around the current player.
 */
data class PlayerCentricEntriesQuery(val leaderboardName: String, val entryCount: Int) : Query<LeaderboardEntriesData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("entryCount")
    IntAdapter.toJson(writer, customScalarAdapters, entryCount)
  }

  override fun adapter(): Adapter<LeaderboardEntriesData> = LeaderboardEntriesDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "8d24dbdf8dbac2c48e782708e776034d75b20b09e12878181941c9573425ab0d"

    const val OPERATION_DOCUMENT: String = "query PlayerCentricEntries(${"$"}leaderboardName: String!, ${"$"}entryCount: Int!) { node: ngpLeaderboard(name: ${"$"}leaderboardName) { __typename fragment: self { edgeNode: playerCentricEntries(count: ${"$"}entryCount) { __typename entries { pageInfo { startCursor endCursor hasNextPage hasPreviousPage } edges { cursor node { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } } } } }"

    const val OPERATION_NAME: String = "PlayerCentricEntries"
  }
}
