/*
 * Maps a StatValueResult to and from one JSON object. Reading takes __typename first. Then, for
 * each of three fragment types, it rewinds and, if __typename matches, lets that fragment's
 * adapter read the object; unmatched fragments stay null. Writing puts __typename and then the
 * fields of every non-null fragment into the same object. The reader must support rewind.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads a StatValueResult from __typename plus up to three inline fragments. Their fields share one
 * JSON object.
 */
object StatValueResultAdapter : Adapter<StatValueResult> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatValueResult {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before any fragment is tried.
    check(__typename != null) {
      "__typename was not found"
    }
    // Each inline fragment is read from the start of the object when its type matches.
    reader.rewind()
    // evaluate is true when __typename is the listed type; for example, NGPStat_StatValueSuccess
    // fills only this value and leaves the other two null.
    val onNgpStatValueSuccess = if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
      StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // Rewinding again is needed because the adapter before may have moved the reader to the
    // object's end.
    reader.rewind()
    val onUnknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
      UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val onNgpStatValueNotFoundError = if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
      StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return StatValueResult(
      __typename = __typename,
      onNgpStatValueSuccess = onNgpStatValueSuccess,
      onUnknownStatDefinitionError = onUnknownStatDefinitionError,
      onNgpStatValueNotFoundError = onNgpStatValueNotFoundError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatValueResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Each fragment writes only its own fields, with no braces, since they share the object.
    value.onNgpStatValueSuccess?.let { StatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
    value.onUnknownStatDefinitionError?.let { UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNgpStatValueNotFoundError?.let { StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
