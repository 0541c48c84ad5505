package data.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Reads the raw value of a GraphQL enum; the enum's companion maps it (safeValueOf / fromRawValue).
 * The name arguments are the parameter names some callers pass along; they are not used.
 */
object EnumReader {
  fun read(
    reader: JsonReader,
    readerName: String = "reader",
    customScalarAdapters: CustomScalarAdapters,
    customScalarAdaptersName: String = "customScalarAdapters",
  ): String = reader.nextString()!!
}
