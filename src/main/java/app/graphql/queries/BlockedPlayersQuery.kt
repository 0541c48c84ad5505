package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.BlockedPlayersDataAdapter

/**
 * The players the current profile has blocked.
 */
class BlockedPlayersQuery : Query<BlockedPlayersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<BlockedPlayersQuery.Data> = BlockedPlayersDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /** The players the viewer has blocked. */
  data class Data(val viewer: BlockedPlayersViewer?) : Query.Data

  companion object {
    const val OPERATION_ID: String = "f0c8ffa559105cd6a409b9b23d86a05b82ab43451f60d3c72d765990f4388bd7"

    const val OPERATION_DOCUMENT: String = "query BlockedPlayers { viewer { blockedPlayers { edges { node { profile { guid handle2 { handle { name } avatar { image { url } } } } } } } } }"

    const val OPERATION_NAME: String = "BlockedPlayers"
  }
}
