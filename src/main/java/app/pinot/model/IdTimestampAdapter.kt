/*
 * Converts an IdTimestamp to and from JSON, with id read as a string and createTimestamp passed
 * through AnyAdapter, so its value keeps whatever untyped form AnyAdapter produces. Both
 * properties are required on reading.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdTimestampAdapter : Adapter<IdTimestamp> {
  private val FIELD_NAMES: List<String> = listOf("id", "createTimestamp")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IdTimestamp {
    var id: String? = null
    var createTimestamp: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key was missing, or AnyAdapter returned null for createTimestamp, the matching !!
    // throws a NullPointerException.
    return IdTimestamp(
          id = id!!,
          createTimestamp = createTimestamp!!
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdTimestamp
  ) {
    // Keys are written in the fixed order id then createTimestamp, whatever order they were read
    // in.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)


    writer.name("createTimestamp")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
  }

  const val VERSION = 8
}
