package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.FriendsDataAdapter

/** The players a social list query answers with (its field aliased to players), each with presence. */
data class FriendsData(val viewer: FriendsViewer?) : Query.Data

data class FriendsViewer(val players: FriendsConnection?)

data class FriendsConnection(val edges: List<FriendEdge>?)

data class FriendEdge(val node: Sender)

/**
 * The current profile's friends.
 */
class FriendsQuery : Query<FriendsData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<FriendsData> = FriendsDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "36cf97bffef1f7963855b14fd9b26fef3485f456ca6de17d66f745cd175aae0b"

    const val OPERATION_DOCUMENT: String = "query Friends { viewer { players: friends { edges { node { profile { guid handle2 { handle { name } avatar { image { url } } } } presenceData { presence { status lastSeen game { details { gameId gameTruth } } } } presenceContexts } } } } }"

    const val OPERATION_NAME: String = "Friends"
  }
}

/**
 * Players the current profile may know: friends of its friends.
 */
class SuggestedFriendsQuery : Query<FriendsData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<FriendsData> = FriendsDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "c7dc05f525c13e68eaf42672dd9ebc417cf0b1db7232e3db4d33166197c2daa4"

    const val OPERATION_DOCUMENT: String = "query SuggestedFriends { viewer { players: suggestedFriends { edges { node { profile { guid handle2 { handle { name } avatar { image { url } } } } presenceData { presence { status lastSeen game { details { gameId gameTruth } } } } presenceContexts } } } } }"

    const val OPERATION_NAME: String = "SuggestedFriends"
  }
}
