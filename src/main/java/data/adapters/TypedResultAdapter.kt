/*
 * Reads an object's __typename first and then reads the same object again from the start through
 * TypedResultBodyAdapter. The result pairs the type name with the parsed body. This second read
 * only works on a reader that can rewind, such as the buffered one an enclosing obj(true)
 * provides. Writing emits __typename and then the body's fields into the same object, with no
 * nested key.
 */
package data.adapters

import app.graphql.queries.TypedResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypedResultAdapter : Adapter<TypedResult> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): TypedResult {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // A missing __typename fails here with an IllegalStateException carrying this message, before
    // the body is read.
    check(typename != null) {
      "__typename was not found"
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val body = TypedResultBodyAdapter.fromJson(reader, customScalarAdapters)
    return TypedResult(
      typename = typename,
      body = body
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypedResult,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The body adapter's writeValue adds its fields directly after __typename in the same object,
    // matching how fromJson read them from that one object.
    TypedResultBodyAdapter.writeValue(writer, customScalarAdapters, value.body)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedResult,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
