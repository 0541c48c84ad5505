package com.netflix.nfgsdk.internal.graphql.data

import app.graphql.queries.Country
import app.graphql.queries.LoginConfigData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import data.adapters.LoginConfigurationQueryAdapter

/**
 * The login configuration query: reCAPTCHA settings for sign-in and the list of countries.
 */
class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun adapter(): Adapter<NgpLoginConfigurationQuery.Data> = LoginConfigurationQueryAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * The login configuration (getData(): its reCAPTCHA settings) and the countries offered for phone sign-in.
   */
  data class Data(
    val ngpLoginConfiguration: LoginConfigData?,
    val countries: List<Country>?,
  ) : Query.Data {
    fun getData(): LoginConfigData? = ngpLoginConfiguration

    /** The countries offered for phone sign-in, each with its calling code. */
    fun configurations(): List<CountryConfiguration> = countries.orEmpty().map { CountryConfiguration(it.id, it.callingCode, it) }
  }

  /** A country as the phone-code picker reads it: its id, its calling code and the country. */
  data class CountryConfiguration(val id: String?, val code: String?, val country: Country?)

  companion object {
    const val OPERATION_ID: String = "695d36dc9da223ade692bf22b9399dd7cbbcbd7249ff95fc8c563dc132f2adf3"

    const val OPERATION_DOCUMENT: String = "query NgpLoginConfiguration { ngpLoginConfiguration { recaptchaConfig { siteKey timeout } } countries { id name callingCode } }"

    const val OPERATION_NAME: String = "NgpLoginConfiguration"
  }
}
