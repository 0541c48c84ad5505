package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.queries.SettingUpdated

object SettingUpdatedAdapter : Adapter<SettingUpdated> {
  private val RESPONSE_NAMES: List<String> = listOf("settingId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingUpdated {
    var _settingId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _settingId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SettingUpdated(
      settingId = _settingId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingUpdated) {
    writer.name("settingId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.settingId)
  }
}
