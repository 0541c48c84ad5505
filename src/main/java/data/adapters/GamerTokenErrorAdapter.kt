package data.adapters

import app.graphql.queries.GamerTokenError
import app.schema.ErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the Error part of a gamer token result: its code (an ErrorCode raw value) and message.
 */
object GamerTokenErrorAdapter : Adapter<GamerTokenError> {
  private val RESPONSE_NAMES: List<String> = listOf("code", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamerTokenError {
    var code: ErrorCode? = null
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = ErrorCode.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GamerTokenError(code = code!!, message = message)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamerTokenError) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code.rawValue)
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
