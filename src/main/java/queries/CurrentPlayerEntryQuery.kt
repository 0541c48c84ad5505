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
 * The current player's entry in a leaderboard.
 */
data class CurrentPlayerEntryQuery(val leaderboardName: String) : Query<PlayerEntryData> {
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
    const val OPERATION_ID: String = "7faa7d545d4f4e429c72e37e40e5c26108be971d76f4c818ddfac5beaeb6ce9c"

    const val OPERATION_DOCUMENT: String = "query CurrentPlayerEntry(${"$"}leaderboardName: String!) { node: ngpLeaderboard(name: ${"$"}leaderboardName) { __typename fragment: self { entryData: currentPlayerEntry { __typename entry { position rank statValue player { node { name identity { handle { fullHandle } } } } } } } } }"

    const val OPERATION_NAME: String = "CurrentPlayerEntry"
  }
}
