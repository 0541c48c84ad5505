/*
 * Maps cursor paging data to and from JSON: one nullable end cursor and two required flags.
 * fromJson reads them by name in any order, and toJson writes them back in a fixed order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CursorPageInfoAdapter : Adapter<CursorPageInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage", "hasPreviousPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CursorPageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // endCursor may be absent or JSON null; both cases leave it null.
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either flag never appeared, !! throws NullPointerException. For example,
    // {"endCursor":null,"hasNextPage":true} fails because hasPreviousPage is missing.
    return CursorPageInfo(
      endCursor = endCursor,
      hasNextPage = hasNextPage!!,
      hasPreviousPage = hasPreviousPage!!
    )
  }

  /**
   * Writes into an object the caller has already opened; no beginObject or endObject happens here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CursorPageInfo) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

  }
}
