/*
 * Decodes and encodes the data of NgpLoginConfigurationQuery, which has two optional top-level
 * fields: a login configuration object and a list of countries. Each field goes through an adapter
 * chain that adds object braces, array handling and null tolerance around the element adapter.
 */
package data.adapters

import app.graphql.queries.Country
import app.graphql.queries.LoginConfigData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

public object LoginConfigurationQueryAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpLoginConfiguration",
    "countries"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLoginConfigurationQuery.Data {
    var ngpLoginConfiguration: LoginConfigData? = null
    var countries: List<Country>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps the read in begin and end object calls, and nullable() turns JSON null into
        // null instead of failing.
        0 -> ngpLoginConfiguration =
            LoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        // Reads a JSON array of country objects. Only the list itself may be null, so each element
        // must be an object.
        1 -> countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return NgpLoginConfigurationQuery.Data(
      ngpLoginConfiguration = ngpLoginConfiguration,
      countries = countries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLoginConfigurationQuery.Data,
  ) {
    writer.name("ngpLoginConfiguration")
    LoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.ngpLoginConfiguration)
    // Both keys are always written, with JSON null for a null value, so encoding never drops a
    // field.
    writer.name("countries")
    CountryAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.countries)
  }
}
