/*
 * Converts a WebSocketToken to and from JSON, where the JSON names differ from the Kotlin
 * properties: gamingWebSocketAccessToken maps to token and nonceB64 maps to nonce. Both are
 * required, so fromJson throws NullPointerException at the !! if either one is absent.
 */
package data.adapters

import app.graphql.queries.WebSocketToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WebSocketTokenAdapter : Adapter<WebSocketToken> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebSocketToken {
    var token: String? = null
    var nonce: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nonce = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebSocketToken(
        token = token!!,
        nonce = nonce!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WebSocketToken,
  ) {
    writer.name("gamingWebSocketAccessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    writer.name("nonceB64")
    StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
  }

  /**
   * Index 0 feeds token and index 1 feeds nonce in fromJson, so reordering this list without
   * changing the when branches would swap the two values.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "gamingWebSocketAccessToken",
    "nonceB64",
  )

  const val VERSION: Int = 8
}
