package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object VideoInfoAdapter : Adapter<VideoInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoInfo {
    var _typename: String? = null
    var _videoId: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _videoId = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VideoInfo(
      typename = _typename!!,
      videoId = _videoId!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("videoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
  }
}
