package data.adapters

import app.graphql.queries.GamerTokenPayload
import app.schema.GamerTokenType
import app.schema.ErrorSchemaTypes

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads __typename, then the same object again (the reader must rewind: read it through obj(true))
 * with the part adapter of the type it names; the other parts stay null.
 */
object GamerTokenPayloadAdapter : Adapter<GamerTokenPayload> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamerTokenPayload {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    reader.rewind()
    val onGamerToken = if (possibleTypes(GamerTokenType.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      GamerTokenInfoAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val onError = if (possibleTypes(ErrorSchemaTypes.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      GamerTokenErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return GamerTokenPayload(__typename, onGamerToken, onError)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamerTokenPayload) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onGamerToken?.let { GamerTokenInfoAdapter.toJson(writer, customScalarAdapters, it) }
    value.onError?.let { GamerTokenErrorAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
