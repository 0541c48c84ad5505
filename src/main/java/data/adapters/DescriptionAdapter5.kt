/*
 * Reads and writes a Description5 that holds one optional string, description. Because nothing is
 * required, fromJson never throws for a missing field: both {} and {"description":null} give
 * Description5(description = null). toJson always writes the name and uses null as the value when
 * it is unset.
 */
package data.adapters

import app.graphql.queries.Description5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter5 : Adapter<Description5> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Description5 {
    var description: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Description5(
        description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Description5,
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "description",
  )

  const val VERSION: Int = 8
}
