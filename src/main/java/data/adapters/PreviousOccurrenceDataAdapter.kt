/*
 * Maps a response whose only key "ngpLeaderboard_previousOccurrence" holds an optional object to
 * PreviousOccurrenceData2 and back. The nested object goes through PreviousOccurrenceAdapter
 * wrapped by obj(true), which handles the object braces on a buffered copy, and by nullable(),
 * which passes JSON null through.
 */
package data.adapters

import app.graphql.queries.PreviousOccurrence2
import app.graphql.queries.PreviousOccurrenceData2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PreviousOccurrenceDataAdapter : Adapter<PreviousOccurrenceData2>
    {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       PreviousOccurrenceData2 {
    var _previousOccurrence: PreviousOccurrence2? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Whether the key is missing or its value is null, previousOccurrence ends up null, so
        // callers cannot tell the two cases apart.
        0 -> _previousOccurrence = PreviousOccurrenceObjectAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return PreviousOccurrenceData2(
      previousOccurrence = _previousOccurrence
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreviousOccurrenceData2,
  ) {
    writer.name("ngpLeaderboard_previousOccurrence")
    PreviousOccurrenceObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.previousOccurrence)
  }
}
