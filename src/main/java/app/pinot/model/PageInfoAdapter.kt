/*
 * Reads and writes PageInfo with two nullable cursors and two required booleans. fromJson accepts
 * the four keys in any order, and toJson emits startCursor, endCursor, hasNextPage and
 * hasPreviousPage in that order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<PageInfo> {
  /**
   * Indexes 0 to 3 of this list are what the when below switches on, so reordering the list means
   * reordering the branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage",
      "hasPreviousPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null

    // Unlisted keys are never assigned, and the loop ends when selectName returns an index outside
    // 0..3.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For {"hasNextPage":false,"hasPreviousPage":true}, both cursors stay null and the result
    // still builds; dropping either flag makes !! throw.
    return PageInfo(
      startCursor = startCursor,
      endCursor = endCursor,
      hasNextPage = hasNextPage!!,
      hasPreviousPage = hasPreviousPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

  }
}
