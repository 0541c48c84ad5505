package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.pinot.model.FeatureUnavailable

/**
 * Reads the FeatureConfigurationUnavailable part of a result.
 */
object TypedResultBodyAdapter : Adapter<FeatureUnavailable> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureUnavailable {
    var _reason: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FeatureUnavailable(
      reason = _reason
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureUnavailable) {
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }

  /** Writes [value]'s fields, as [toJson] does, under the name its callers use. */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureUnavailable) =
    toJson(writer, customScalarAdapters, value)
}
