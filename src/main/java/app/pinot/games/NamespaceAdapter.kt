package app.pinot.games

import app.schema.Namespace
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the Namespace enum by its raw value; an unknown value reads as UNKNOWN__.
 */
object NamespaceAdapter : Adapter<Namespace> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Namespace {
    val rawValue = reader.nextString()!!
    return Namespace.values().find { it.rawValue == rawValue } ?: Namespace.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Namespace) {
    writer.value(value.rawValue)
  }
}
