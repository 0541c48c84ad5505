package app.graphql.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.SsoTokenAdapter

/**
 * A new single-sign-on token: for [ssoToken], the stored one, whose user the sender is then signed in as; without
 * one, for the signed-in user.
 */
data class SsoTokenMutation(val ssoToken: String?) : Mutation<SsoTokenMutation.Data> {
  data class Data(val ngpSsoToken: SsoToken) : Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("ssoToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, ssoToken)
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  private object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var token: SsoToken? = null
      while (reader.selectName(listOf("ngpSsoToken")) == 0) {
        token = SsoTokenAdapter.obj().fromJson(reader, customScalarAdapters)
      }
      return Data(token!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("ngpSsoToken")
      SsoTokenAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSsoToken)
    }
  }

  companion object {
    const val OPERATION_ID: String = "60357a320e6beb036e253a12b2f6f5d9680cdf0ce27720cd5b788d59dad834df"

    const val OPERATION_DOCUMENT: String = "mutation SsoToken(${"$"}ssoToken: String) { ngpSsoToken(ssoToken: ${"$"}ssoToken) { ssoToken } }"

    const val OPERATION_NAME: String = "SsoToken"
  }
}
