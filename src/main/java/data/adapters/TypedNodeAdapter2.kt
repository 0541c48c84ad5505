/*
 * Reads a TypedNode2 in two passes over the same JSON object: first only __typename, then
 * PayloadAdapter reads the whole object again into edge. toJson writes __typename and lets
 * PayloadAdapter add its fields to the same object, so the fragment's fields sit beside __typename
 * rather than under a nested key.
 */
package data.adapters

import app.graphql.queries.TypedNode2
import app.pinot.model.PayloadAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter2 : Adapter<TypedNode2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypedNode2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException with this message when __typename is absent, and lets typename
    // be used as a non-null String below.
    checkNotNull(typename) { "__typename was not found" }

    // Read the same object again for the nested fragment
    reader.rewind()
    // Without the rewind, the reader would sit after the last field, and PayloadAdapter would find
    // nothing left to read.
    val edge = PayloadAdapter.fromJson(reader, customScalarAdapters)

    return TypedNode2(
        typename = typename,
        edge = edge
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedNode2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    PayloadAdapter.toJson(writer, customScalarAdapters, value.edge)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )

  const val VERSION: Int = 8
}
