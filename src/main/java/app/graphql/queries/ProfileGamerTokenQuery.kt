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
 * The gamer token of a profile that the player switches to, with the profile's PIN when it has one.
 */
data class ProfileGamerTokenQuery(val profileGuid: String, val pin: String?) : Query<GamerTokenData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileGuid")
    StringAdapter.toJson(writer, customScalarAdapters, profileGuid)
    writer.name("pin")
    NullableStringAdapter.toJson(writer, customScalarAdapters, pin)
  }

  override fun adapter(): Adapter<GamerTokenData> = GamerTokenDataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    const val OPERATION_ID: String = "2ae98c483147c9c5b6251af12d8cde398962404532fe4315c6b3c14c9a09658c"

    const val OPERATION_DOCUMENT: String = "query ProfileGamerToken(${"$"}profileGuid: String!, ${"$"}pin: String) { gamerTokenResult: profileGamerToken(profileGuid: ${"$"}profileGuid, pin: ${"$"}pin) { __typename ... on GamerToken { accountGuid { value } accountId { value } s3gToken { value } } ... on Error { code message } } }"

    const val OPERATION_NAME: String = "ProfileGamerToken"
  }
}
