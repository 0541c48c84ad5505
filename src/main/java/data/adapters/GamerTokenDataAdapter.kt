package data.adapters

import app.graphql.queries.GamerTokenPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GamerTokenData

object GamerTokenDataAdapter : Adapter<GamerTokenData> {
  private val RESPONSE_NAMES: List<String> = listOf("gamerTokenResult")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamerTokenData {
    var _gamerTokenResult: GamerTokenPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _gamerTokenResult = GamerTokenPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GamerTokenData(
      gamerTokenResult = _gamerTokenResult
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamerTokenData) {
    writer.name("gamerTokenResult")
    GamerTokenPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.gamerTokenResult)
  }
}
