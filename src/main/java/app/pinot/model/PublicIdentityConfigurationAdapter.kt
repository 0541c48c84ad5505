package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter

object PublicIdentityConfigurationAdapter : Adapter<PublicIdentityConfiguration> {
  private val RESPONSE_NAMES: List<String> = listOf("handleRequired")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentityConfiguration {
    var _handleRequired: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handleRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicIdentityConfiguration(
      handleRequired = _handleRequired
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentityConfiguration) {
    writer.name("handleRequired")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.handleRequired)
  }
}
