package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

object RecommendedTrailerAdapter : Adapter<RecommendedTrailer> {
  private val RESPONSE_NAMES: List<String> = listOf("videoId", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedTrailer {
    var _videoId: Int? = null
    var _title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _videoId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RecommendedTrailer(
      videoId = _videoId!!,
      title = _title
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedTrailer) {
    writer.name("videoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
