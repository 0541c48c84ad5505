package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.GamerTokenDataAdapter

/**
 * The gamer token (account ids and S3G token) of the player for a game session.
 */
data class GamerTokenQuery(val gameId: String, val accountGuid: String, val gameSessionId: String?) : Query<GamerTokenData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("gameId")
    StringAdapter.toJson(writer, customScalarAdapters, gameId)
    writer.name("accountGuid")
    StringAdapter.toJson(writer, customScalarAdapters, accountGuid)
    writer.name("gameSessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gameSessionId)
  }

  override fun adapter(): Adapter<GamerTokenData> = GamerTokenDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "66142519231babda2c64e8677f3a024560d9444e62c86251ab08ea58f1677baa"

    const val OPERATION_DOCUMENT: String = "query GamerToken(${"$"}gameId: String!, ${"$"}accountGuid: String!, ${"$"}gameSessionId: String) { gamerTokenResult: gamerToken(gameId: ${"$"}gameId, accountGuid: ${"$"}accountGuid, gameSessionId: ${"$"}gameSessionId) { __typename ... on GamerToken { accountGuid { value } accountId { value } s3gToken { value } } ... on Error { code message } } }"

    const val OPERATION_NAME: String = "GamerToken"
  }
}
