/*
 * Reads a GameSummaryOrButton whose button is filled only when the object's __typename is
 * a PinotHawkinsButton type. fromJson first finds __typename, then rewinds and, on a match, lets
 * ButtonAdapter parse the same object. toJson writes __typename and, if a button is present, hands
 * the writer to ButtonAdapter so the button's fields join the same object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object HawkinsButtonAdapter : Adapter<GameSummaryOrButton> {
  private val SELECT_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameSummaryOrButton {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(SELECT_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    reader.rewind()
    // For example, __typename "PinotHawkinsButton" yields a parsed button; any other type name
    // gives button = null while the typename is still kept.
    val button = if (possibleTypes("PinotHawkinsButton").evaluate(
          customScalarAdapters.variables(), __typename)) ButtonAdapter.fromJson(reader,
        customScalarAdapters) else null
    return GameSummaryOrButton(
      typename = __typename,
      button = button
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameSummaryOrButton,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.button != null) {
      ButtonAdapter.toJson(writer, customScalarAdapters, value.button)
    }
  }

  const val BUFFER_SIZE: Int = 8
}
