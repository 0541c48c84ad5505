package data.adapters

import app.graphql.queries.PageTypeData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.PinotGamesSdkMenuPageNewData

object PinotGamesSdkMenuPageNewDataAdapter : Adapter<PinotGamesSdkMenuPageNewData> {
  private val RESPONSE_NAMES: List<String> = listOf("pinotGamesSdkMenuPageNew")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkMenuPageNewData {
    var _pinotGamesSdkMenuPageNew: PageTypeData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _pinotGamesSdkMenuPageNew = ConditionalPageTypeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PinotGamesSdkMenuPageNewData(
      pinotGamesSdkMenuPageNew = _pinotGamesSdkMenuPageNew
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewData) {
    writer.name("pinotGamesSdkMenuPageNew")
    ConditionalPageTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkMenuPageNew)
  }
}
