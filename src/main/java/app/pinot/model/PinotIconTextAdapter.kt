/*
 * Maps a JSON object with iconId and text to a Reason and back, using nullable int and string
 * adapters so that neither field is required.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PinotIconTextAdapter : Adapter<Reason> {
  private val RESPONSE_NAMES: List<String> = listOf("iconId", "text")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Reason {
    var iconId: Int? = null
    var text: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> iconId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields stay null when their keys are absent, so {} yields Reason(null, null), and
    // toJson then writes "iconId":null and "text":null rather than omitting them.
    return Reason(
      iconId = iconId,
      text = text
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Reason,
  ) {
    // Keys are always written in the order iconId, text, whatever order they were read in.
    writer.name("iconId")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
