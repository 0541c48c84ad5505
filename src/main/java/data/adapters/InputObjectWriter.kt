package data.adapters

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import java.lang.reflect.Modifier

/**
 * Writes a GraphQL input object from its class: each property under its own name; an absent
 * Optional is left out, a present one writes its value; enums write their rawValue.
 */
object InputObjectWriter {
  fun write(writer: JsonWriter, value: Any?) {
    when (value) {
      null -> writer.nullValue()
      is Optional.Present<*> -> write(writer, value.value)
      is String -> writer.value(value)
      is Boolean -> writer.value(value)
      is Int -> writer.value(value)
      is Long -> writer.value(value)
      is Double -> writer.value(value)
      is Enum<*> -> writer.value(value.javaClass.getMethod("getRawValue").invoke(value) as String)
      is List<*> -> {
        writer.beginArray()
        value.forEach { write(writer, it) }
        writer.endArray()
      }
      else -> {
        writer.beginObject()
        for (field in value.javaClass.declaredFields) {
          if (Modifier.isStatic(field.modifiers)) continue
          field.isAccessible = true
          val fieldValue = field.get(value)
          if (fieldValue is Optional.Absent) continue
          writer.name(field.name)
          write(writer, fieldValue)
        }
        writer.endObject()
      }
    }
  }
}
