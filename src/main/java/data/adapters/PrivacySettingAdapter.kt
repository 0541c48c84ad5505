package data.adapters

import app.graphql.queries.PrivacySetting
import app.schema.CacheObjectTypes
import app.schema.SettingUpdateError

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads __typename, then the same object again (the reader must rewind: read it through obj(true))
 * with the part adapter of the type it names; the other parts stay null.
 */
object PrivacySettingAdapter : Adapter<PrivacySetting> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySetting {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    reader.rewind()
    val onCacheObjectTypes = if (possibleTypes(CacheObjectTypes.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      SettingUpdatedAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val onSettingUpdateError = if (possibleTypes(SettingUpdateError.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      SettingErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return PrivacySetting(__typename, onCacheObjectTypes, onSettingUpdateError)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySetting) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onCacheObjectTypes?.let { SettingUpdatedAdapter.toJson(writer, customScalarAdapters, it) }
    value.onSettingUpdateError?.let { SettingErrorAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
