/*
 * Converts a LoggingData to and from a JSON object with three optional fields: trackId, feature
 * and count. No field is required, so an empty object reads back as a LoggingData with every field
 * null.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TrackAdapter : Adapter<LoggingData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoggingData {
    var trackingId: kotlin.Int? = null
    var feature: kotlin.String? = null
    var count: kotlin.Int? = null

    while (true) {
      when (reader.selectName(NAMES)) {
        // The local is named trackingId, but it is read from the "trackId" key and passed as
        // trackId, so the JSON name and the property name stay the same.
        0 -> trackingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LoggingData(
      trackId = trackingId,
      feature = feature,
      count = count
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoggingData
  ) {
    // Every field is written, with JSON null for absent values, so a round trip keeps the same
    // three keys.
    writer.name("trackId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
    writer.name("feature")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    writer.name("count")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
  }

  private val NAMES: List<kotlin.String> = listOf(
    "trackId",
    "feature",
    "count",
  )
}
