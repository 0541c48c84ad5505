/*
 * Converts ConnectionPageInfo to and from JSON with two keys: a required hasNextPage boolean and
 * an optional endCursor string. Keys may arrive in any order when reading; writing emits both,
 * hasNextPage first.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter2 : Adapter<ConnectionPageInfo> {
  private val FIELD_NAMES: List<String> = listOf("hasNextPage", "endCursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConnectionPageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null here, so endCursor stays null either because
        // the key was absent or because its value was null.
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only hasNextPage is forced non-null; a missing hasNextPage makes the !! throw.
    return ConnectionPageInfo(
          hasNextPage = hasNextPage!!,
          endCursor = endCursor
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConnectionPageInfo
  ) {
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)


    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }

  const val VERSION = 8
}
