/*
 * Reads and writes an object holding one required string, "ssoToken", as SsoToken.
 */
package data.adapters

import app.graphql.queries.SsoToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SsoTokenAdapter : Adapter<SsoToken> {
  private val RESPONSE_NAMES: List<String> = listOf("ssoToken")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       SsoToken {
    var _ssoToken: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter expects a real string, so unlike the nullable adapters used for optional
        // fields it does not accept JSON null for this key.
        0 -> _ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key is absent, _ssoToken stays null and the !! throws NullPointerException rather
    // than building an SsoToken without a token.
    return SsoToken(
      ssoToken = _ssoToken!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SsoToken,
  ) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
  }
}
