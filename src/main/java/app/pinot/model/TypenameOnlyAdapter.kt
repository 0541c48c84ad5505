/*
 * Converts ArchivedStatDefinitionError to and from JSON using only its __typename field.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameOnlyAdapter: Adapter<ArchivedStatDefinitionError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedStatDefinitionError {
    var typename: String? = null
    while (true) {
      // The loop stops at the first selectName result other than 0, leaving typename null when the
      // field is absent.
      when (reader.selectName(typenameName)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the check-based sibling adapters, a missing __typename surfaces here as a
    // NullPointerException from the !!.
    return ArchivedStatDefinitionError(__typename = typename!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedStatDefinitionError) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedStatDefinitionError) {
    writer.name("__typename")
    // Writes the name and the string value only; the caller must open and close the object.
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  private val typenameName: List<String> = listOf("__typename")

}
