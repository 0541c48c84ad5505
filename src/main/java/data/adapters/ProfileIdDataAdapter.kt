package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.ProfileIdMutation
import app.graphql.queries.ProfileIdPayload

object ProfileIdDataAdapter : Adapter<ProfileIdMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("payload")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIdMutation.Data {
    var _payload: ProfileIdPayload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _payload = ProfileIdPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileIdMutation.Data(
      payload = _payload
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIdMutation.Data) {
    writer.name("payload")
    ProfileIdPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.payload)
  }
}
