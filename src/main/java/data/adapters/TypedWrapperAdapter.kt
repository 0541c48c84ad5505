/*
 * Reads a TypedWrapper in two passes: the loop takes only __typename, then, after rewinding,
 * OnViewable reads the same object into payload. toJson writes __typename followed by OnViewable's
 * fields in the same JSON object, with no nested key for payload.
 */
package data.adapters

import app.pinot.model.RuntimeSecAdapter
import app.graphql.queries.TypedWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedWrapperAdapter : Adapter<TypedWrapper> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypedWrapper {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException here, before OnViewable runs, and after
    // this check typename is known to be non-null.
    checkNotNull(typename) { "__typename was not found" }

    // Read the same object again for the nested fragment
    reader.rewind()
    val payload = RuntimeSecAdapter.fromJson(reader, customScalarAdapters)

    return TypedWrapper(
        typename = typename,
        payload = payload
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedWrapper,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    RuntimeSecAdapter.toJson(writer, customScalarAdapters, value.payload)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )

  const val VERSION: Int = 8
}
