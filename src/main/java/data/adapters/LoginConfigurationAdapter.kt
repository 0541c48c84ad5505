package data.adapters

import app.graphql.queries.LoginConfigData
import app.graphql.queries.RecaptchaConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads ngpLoginConfiguration { recaptchaConfig { siteKey timeout } }.
 */
object LoginConfigurationAdapter : Adapter<LoginConfigData> {
  private val RESPONSE_NAMES: List<String> = listOf("recaptchaConfig")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginConfigData {
    var recaptchaConfig: RecaptchaConfig? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> recaptchaConfig = RecaptchaConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LoginConfigData(recaptchaConfig)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginConfigData) {
    writer.name("recaptchaConfig")
    RecaptchaConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getRecaptchaConfig())
  }
}

object RecaptchaConfigAdapter : Adapter<RecaptchaConfig> {
  private val RESPONSE_NAMES: List<String> = listOf("siteKey", "timeout")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecaptchaConfig {
    var siteKey: String? = null
    var timeout: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> siteKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> timeout = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RecaptchaConfig(siteKey, timeout)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecaptchaConfig) {
    writer.name("siteKey")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getSiteKey())
    writer.name("timeout")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.getTimeout())
  }
}
