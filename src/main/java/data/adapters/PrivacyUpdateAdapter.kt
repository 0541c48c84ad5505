/*
 * Reads and writes a payload whose single required key holds a nested object decoded by
 * PrivacySettingAdapter. The nested adapter is wrapped with obj(true), which opens and closes the
 * inner object and buffers it before decoding, so this adapter itself never handles braces of the
 * nested value.
 */
package data.adapters

import app.graphql.queries.PrivacySetting
import app.graphql.queries.PrivacyUpdateData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object PrivacyUpdateAdapter : Adapter<PrivacyUpdateData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_updatePrivacySetting")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       PrivacyUpdateData {
    var _privacySetting: PrivacySetting? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _privacySetting = PrivacySettingAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // A response lacking the key leaves _privacySetting null, and the !! then throws
    // NullPointerException instead of returning partial data.
    return PrivacyUpdateData(
      privacySetting = _privacySetting!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrivacyUpdateData,
  ) {
    writer.name("ngpPlayerPrivacy_updatePrivacySetting")
    PrivacySettingAdapter.obj(true).toJson(writer, customScalarAdapters, value.privacySetting)
  }
}
