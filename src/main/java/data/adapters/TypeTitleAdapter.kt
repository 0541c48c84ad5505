/*
 * Maps an object with two optional keys, "type" holding an enum decoded by TypeValueAdapter and
 * "title" holding a string, to TypeTitle and back.
 */
package data.adapters

import app.graphql.queries.TypeTitle
import app.schema.TypeValue
import app.schema.adapter.TypeValueAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

public object TypeTitleAdapter : Adapter<TypeTitle> {
  private val RESPONSE_NAMES: List<String> = listOf("type", "title")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       TypeTitle {
    var _type: TypeValue? = null
    var _title: String? = null
    // Keys may arrive in either order; selectName returns 0 or 1 by position in RESPONSE_NAMES,
    // skips other keys and returns -1 at the object's end to stop the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _type = TypeValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is required, so an empty object gives a TypeTitle with both fields null.
    return TypeTitle(
      type = _type,
      title = _title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypeTitle,
  ) {
    writer.name("type")
    TypeValueAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
