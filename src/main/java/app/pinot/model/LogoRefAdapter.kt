package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object LogoRefAdapter : Adapter<SubGame> {
  private val RESPONSE_NAMES: List<String> = listOf("universalLinkUri", "displaySubtitle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGame {
    var _universalLinkUri: String? = null
    var _displaySubtitle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SubGame(
      universalLinkUri = _universalLinkUri,
      displaySubtitle = _displaySubtitle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGame) {
    writer.name("universalLinkUri")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
    writer.name("displaySubtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
  }
}
