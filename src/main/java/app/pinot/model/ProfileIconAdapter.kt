package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object ProfileIconAdapter : Adapter<ProfileIcon> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIcon {
    var _url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileIcon(
      url = _url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIcon) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
