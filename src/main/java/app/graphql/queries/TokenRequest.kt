package app.graphql.queries

import app.schema.TokenScope
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.CreateAutoLoginTokenAdapter

/**
 * Creates an auto-login token for the given scope (a web view of a mobile game, or a session transfer).
 */
data class TokenRequest(val scope: TokenScope) : Mutation<TokenResponseData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("scope")
    StringAdapter.toJson(writer, customScalarAdapters, scope.rawValue)
  }

  override fun adapter(): Adapter<TokenResponseData> = CreateAutoLoginTokenAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  companion object {
    const val OPERATION_ID: String = "4cac42ba521089aac561f1afe3d44cbb5a4f0a6a0113e69b19bb03e8c7f6ceb9"

    const val OPERATION_DOCUMENT: String = "mutation CreateAutoLoginToken(${"$"}scope: TokenScope!) { createAutoLoginToken(scope: ${"$"}scope) }"

    const val OPERATION_NAME: String = "CreateAutoLoginToken"
  }
}
