package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object TaglineMessageAdapter : Adapter<TaglineMessage> {
  private val RESPONSE_NAMES: List<String> = listOf("tagline")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaglineMessage {
    var _tagline: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TaglineMessage(
      tagline = _tagline
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaglineMessage) {
    writer.name("tagline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
  }
}
