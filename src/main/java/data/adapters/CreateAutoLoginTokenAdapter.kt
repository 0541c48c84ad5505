/*
 * Maps a JSON object with one required string field, createAutoLoginToken, to and from
 * TokenResponseData. fromJson walks the object's keys until selectName reports none are left. Keys
 * it does not list are skipped, and a repeated key keeps its last value. toJson hands off to
 * writeValue, which writes only the field name and value; the caller opens and closes the object.
 */
package data.adapters

import app.graphql.queries.TokenResponseData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CreateAutoLoginTokenAdapter : Adapter<TokenResponseData> {
  private val RESPONSE_NAMES: List<String> = listOf("createAutoLoginToken")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): TokenResponseData {
    var createAutoLoginToken: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // If createAutoLoginToken never appeared, the !! throws a NullPointerException instead of
    // building a result with a missing token.
    return TokenResponseData(
      createAutoLoginToken = createAutoLoginToken!!
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TokenResponseData,
  ) {
    writer.name("createAutoLoginToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenResponseData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
