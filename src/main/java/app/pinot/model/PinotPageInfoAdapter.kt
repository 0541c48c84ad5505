/*
 * Converts pagination info between JSON and PageInfo2. fromJson collects the four keys in whatever
 * order they appear, requires both page flags and lets either cursor be missing. toJson always
 * writes all four keys in a fixed order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PinotPageInfoAdapter : Adapter<PageInfo2> {
  private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor",
      "endCursor")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInfo2 {
    // Locals start as null, so after the loop a missing key can be told apart from a false flag or
    // from a cursor that was read.
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null
    var startCursor: String? = null
    var endCursor: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing hasNextPage or hasPreviousPage throws NullPointerException here, while
    // {"hasPreviousPage":false,"hasNextPage":true} gives PageInfo2(true, false, null, null).
    return PageInfo2(
      hasNextPage = hasNextPage!!,
      hasPreviousPage = hasPreviousPage!!,
      startCursor = startCursor,
      endCursor = endCursor
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfo2,
  ) {
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    // Null cursors are written as explicit JSON nulls, so that example serialises back with all
    // four keys.
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
