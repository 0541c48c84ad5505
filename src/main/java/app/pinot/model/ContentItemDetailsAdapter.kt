package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object ContentItemDetailsAdapter : Adapter<VideoSummaryData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId", "unifiedEntityId", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummaryData {
    var ___typename: String? = null
    var _videoId: Int? = null
    var _unifiedEntityId: String? = null
    var _title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _videoId = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VideoSummaryData(
      __typename = ___typename!!,
      videoId = _videoId!!,
      unifiedEntityId = _unifiedEntityId!!,
      title = _title
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummaryData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("videoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("unifiedEntityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  /** Writes [value]'s fields, as [toJson] does, under the name its callers use. */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSummaryData) =
    toJson(writer, customScalarAdapters, value)
}
