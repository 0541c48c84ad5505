package data.adapters

import app.graphql.queries.SdkConfigQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SdkConfigDataAdapter : Adapter<SdkConfigQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpSdkConfig")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigQuery.Data {
    var _config: SdkConfigQuery.SdkConfig? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _config = SdkConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SdkConfigQuery.Data(ngpSdkConfig = _config)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkConfigQuery.Data) {
    writer.name("ngpSdkConfig")
    SdkConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
  }
}

/** Reads the SDK configuration's flags. */
object SdkConfigAdapter : Adapter<SdkConfigQuery.SdkConfig> {
  private val RESPONSE_NAMES: List<String> = listOf("playerAttributionEnabled", "friendCount", "title", "legacyTokenEnabled", "ssoFeature")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigQuery.SdkConfig {
    var _playerAttributionEnabled: Boolean? = null
    var _friendCount: Int? = null
    var _title: String? = null
    var _legacyTokenEnabled: Boolean? = null
    var _ssoFeature: SdkConfigQuery.SsoFeature? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _playerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _friendCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _legacyTokenEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _ssoFeature = SsoFeatureAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SdkConfigQuery.SdkConfig(_playerAttributionEnabled, _friendCount, _title, _legacyTokenEnabled, _ssoFeature)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkConfigQuery.SdkConfig) {
    writer.name("playerAttributionEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.playerAttributionEnabled())
    writer.name("friendCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.friendCount)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("legacyTokenEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.legacyTokenEnabled())
    writer.name("ssoFeature")
    SsoFeatureAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ssoFeature())
  }
}

/** Reads the single sign-on feature's flag. */
object SsoFeatureAdapter : Adapter<SdkConfigQuery.SsoFeature> {
  private val RESPONSE_NAMES: List<String> = listOf("enabled")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkConfigQuery.SsoFeature {
    var _enabled: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SdkConfigQuery.SsoFeature(_enabled)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkConfigQuery.SsoFeature) {
    writer.name("enabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled())
  }
}
