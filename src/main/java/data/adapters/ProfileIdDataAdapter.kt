package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.ProfileIdQuery
import app.graphql.queries.BoxShotTreatmentAdapter

object ProfileIdDataAdapter : Adapter<ProfileIdQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("payload")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIdQuery.Data {
    var _payload: BoxShotTreatmentAdapter? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _payload = ProfileIdPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileIdQuery.Data(
      payload = _payload
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIdQuery.Data) {
    writer.name("payload")
    ProfileIdPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.payload)
  }
}
