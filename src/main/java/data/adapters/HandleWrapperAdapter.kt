/*
 * Maps a JSON object with one optional "handle" field to and from HandleWrapper, handing the
 * nested object to HandleTypeAdapter. Reading keeps the last "handle" value found before
 * selectName runs out of names. Writing always emits the key, even when the value is null.
 */
package data.adapters

import app.graphql.queries.HandleData
import app.graphql.queries.HandleWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object HandleWrapperAdapter : Adapter<HandleWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf("handle")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): HandleWrapper {
    var handle: HandleData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() runs HandleTypeAdapter inside its own begin and end of object, and nullable()
        // turns a JSON null into a null handle rather than failing.
        0 -> handle = HandleTypeAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // handle is null both when the key is absent and when its value is null, and there is no !!
    // check, so neither case throws.
    return HandleWrapper(
      handle = handle
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HandleWrapper,
  ) {
    writer.name("handle")
    HandleTypeAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.handle)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HandleWrapper,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
