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
 * The player's entry in a leaderboard.
 */
data class PlayerEntryQuery(val leaderboardName: String) : Query<PlayerEntryData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }

  override fun adapter(): Adapter<PlayerEntryData> = PlayerEntryDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "775cdd7620a169667bce36fc5eff6b2935483d9fe9073b54e0939db5d19050d0"

    const val OPERATION_DOCUMENT: String = "query PlayerEntry(${"$"}leaderboardName: String!) { node: ngpLeaderboard(name: ${"$"}leaderboardName) { __typename fragment: self { entryData: playerEntry { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } }"

    const val OPERATION_NAME: String = "PlayerEntry"
  }
}
