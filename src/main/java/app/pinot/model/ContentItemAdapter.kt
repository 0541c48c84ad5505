/*
 * Reads and writes ImageMeta, which holds __typename and, for five content types, a
 * VideoSummaryData fragment. fromJson takes __typename first, then rewinds so
 * ContentItemDetailsAdapter reads the whole object again. writeContentItem reverses this, writing
 * __typename followed by the fragment's fields.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ContentItemAdapter : Adapter<ImageMeta> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageMeta {
    var __typename: String? = null
    var onEpisodeDetails: VideoSummaryData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException, since the type decides whether the
    // fragment exists.
    check(__typename != null) {
        "__typename was not found"
      }
    // The fragment is read from the start of the object again once the type is known
    reader.rewind()
    // For __typename Movie the check passes and the fragment is filled; for any name outside these
    // five, videoSummaryData stays null.
    if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental")
          .evaluate(customScalarAdapters.variables(), __typename)) {
      onEpisodeDetails = ContentItemDetailsAdapter.fromJson(reader, customScalarAdapters)
    }

    return ImageMeta(
      typename = __typename,
      videoSummaryData = onEpisodeDetails
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageMeta) {
    writeContentItem(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("__typename")

  fun writeContentItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ImageMeta) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)
    // Writing uses ContentItemDetailsAdapter.write, putting its fields into the same object after
    // __typename.
    if (`value`.videoSummaryData != null) ContentItemDetailsAdapter.write(writer, customScalarAdapters, `value`.videoSummaryData)
  }
}
