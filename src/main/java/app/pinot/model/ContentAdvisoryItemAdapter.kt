package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object ContentAdvisoryItemAdapter : Adapter<ContentAdvisory> {
  private val RESPONSE_NAMES: List<String> = listOf("ratingShortDescription", "boardName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentAdvisory {
    var _ratingShortDescription: String? = null
    var _boardName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ratingShortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentAdvisory(
      ratingShortDescription = _ratingShortDescription,
      boardName = _boardName
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentAdvisory) {
    writer.name("ratingShortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ratingShortDescription)
    writer.name("boardName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
  }
}
