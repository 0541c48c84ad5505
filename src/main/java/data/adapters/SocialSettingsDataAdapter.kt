package data.adapters

import app.graphql.queries.SocialSetting
import app.graphql.queries.SocialSettingsQuery
import app.schema.AudienceScope
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SocialSettingsDataAdapter : Adapter<SocialSettingsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("settings")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialSettingsQuery.Data {
    var _settings: List<SocialSetting?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _settings = SocialSettingAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SocialSettingsQuery.Data(settings = _settings)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialSettingsQuery.Data) {
    writer.name("settings")
    SocialSettingAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.settings)
  }
}

/**
 * Reads a privacy setting: its name and its audience (an AudienceScope raw value).
 */
object SocialSettingAdapter : Adapter<SocialSetting> {
  private val RESPONSE_NAMES: List<String> = listOf("settingName", "audience")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialSetting {
    var _settingName: String? = null
    var _audience: AudienceScope? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _settingName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _audience = AudienceScope.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
        else -> break
      }
    }
    return SocialSetting(settingName = _settingName!!, audience = _audience!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialSetting) {
    writer.name("settingName")
    StringAdapter.toJson(writer, customScalarAdapters, value.settingName())
    writer.name("audience")
    StringAdapter.toJson(writer, customScalarAdapters, value.audience().rawValue)
  }
}
