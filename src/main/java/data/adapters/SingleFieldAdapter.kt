package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * An object with one nullable field [name], read and written with [field]; [wrap] builds the
 * object from the field's value and [unwrap] takes it back out.
 */
class SingleFieldAdapter<T : Any, R>(
  private val name: String,
  private val field: Adapter<T>,
  private val wrap: (T?) -> R,
  private val unwrap: (R) -> T?,
) : Adapter<R> {
  private val names = listOf(name)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): R {
    var value: T? = null
    while (true) {
      when (reader.selectName(names)) {
        0 -> value = field.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return wrap(value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: R) {
    writer.name(name)
    field.nullable().toJson(writer, customScalarAdapters, unwrap(value))
  }
}
