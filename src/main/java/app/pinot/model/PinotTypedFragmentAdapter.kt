/*
 * Reads a SectionItem in two passes over one JSON object: first it picks out __typename, then it
 * rewinds and lets PayloadAdapter read the whole object. Writing mirrors this, with PayloadAdapter
 * adding its fields beside __typename in the same object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PinotTypedFragmentAdapter : Adapter<SectionItem> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionItem {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException with this message when the object had no __typename key.
    val __typename_ = checkNotNull(__typename) { "__typename was not found" }

    // The first loop already consumed every field, so without rewinding PayloadAdapter would find
    // nothing left to read.
    reader.rewind()
    val payload = PayloadAdapter.fromJson(reader, customScalarAdapters)

    return SectionItem(
      `__typename` = __typename_,
      payload = payload
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionItem,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PayloadAdapter.toJson(writer, customScalarAdapters, value.payload)
  }
}
