/*
 * Maps the single field ngpLeaderboard_previousOccurrence to and from PreviousOccurrenceData,
 * passing the nested object to PreviousOccurrenceObjectAdapter. The field is optional: a missing
 * key or a JSON null both give null. Reading and writing must use the same obj(true).nullable()
 * chain so the nested adapter sees the same shape in both directions.
 */
package data.adapters

import app.graphql.queries.PreviousOccurrence
import app.graphql.queries.PreviousOccurrenceData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PreviousOccurrenceAdapter : Adapter<PreviousOccurrenceData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData {
    var ngpLeaderboardPreviousOccurrence: PreviousOccurrence? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before the inner adapter reads it, which lets that
        // adapter rewind and read the object more than once.
        0 -> ngpLeaderboardPreviousOccurrence =
            PreviousOccurrenceObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // Nothing is checked here, so a response without this key still yields a
    // PreviousOccurrenceData, holding null.
    return PreviousOccurrenceData(
      ngpLeaderboardPreviousOccurrence = ngpLeaderboardPreviousOccurrence
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreviousOccurrenceData,
  ) {
    writer.name("ngpLeaderboard_previousOccurrence")
    PreviousOccurrenceObjectAdapter.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.ngpLeaderboardPreviousOccurrence)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreviousOccurrenceData,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
