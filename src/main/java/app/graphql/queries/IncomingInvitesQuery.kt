package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.IncomingInvitesDataAdapter

/**
 * The friend invites the current profile has received.
 */
class IncomingInvitesQuery : Query<IncomingInvitesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<IncomingInvitesQuery.Data> = IncomingInvitesDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /** The friend invites the viewer has received. */
  data class Data(val viewer: IncomingInvitesViewer?) : Query.Data

  companion object {
    const val OPERATION_ID: String = "d410ae714b926b14b8fd649db3d8cc67571b5f9b3042a6ff290b39556b9c2392"

    const val OPERATION_DOCUMENT: String = "query IncomingInvites { viewer { incomingInvites { edges { createdAt sender { profile { guid handle2 { handle { name } avatar { image { url } } } } presenceData { presence { status lastSeen game { details { gameId gameTruth } } } } presenceContexts } } } } }"

    const val OPERATION_NAME: String = "IncomingInvites"
  }
}
