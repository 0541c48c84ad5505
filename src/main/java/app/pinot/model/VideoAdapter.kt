/*
 * Reads and writes a PromoVideo as a JSON object with a single optional video field, passing
 * the nested object to VideoInfoAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VideoAdapter : Adapter<PromoVideo> {
  private val RESPONSE_NAMES = listOf<String>(
    "video"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromoVideo {
    var video: VideoInfo? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> video = VideoInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing video field and an explicit null both yield a PromoVideo whose video is null.
    return PromoVideo(
      video = video
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromoVideo
  ) {
    // toJson always writes the video key, emitting a JSON null when value.video is null.
    writer.name("video")
    VideoInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
  }
}
