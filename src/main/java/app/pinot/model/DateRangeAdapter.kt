/*
 * Reads and writes DateRange, whose nextStartDate and startDate are untyped values handled by the
 * Any adapters. The index from selectName follows RESPONSE_NAMES, so 0 means nextStartDate and 1
 * means startDate.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DateRangeAdapter : Adapter<DateRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateRange {
    var nextStartDate: Any? = null
    var startDate: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> nextStartDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // startDate is required: if the object lacks it, the !! throws NullPointerException, while a
    // missing nextStartDate just stays null.
    return DateRange(
      nextStartDate = nextStartDate,
      startDate = startDate!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateRange) {
    writeDateRange(writer, customScalarAdapters, value)
  }

  /**
   * Reordering this list changes which branch each index selects in fromJson.
   */
  private val RESPONSE_NAMES = listOf("nextStartDate",
      "startDate")

  fun writeDateRange(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DateRange) {
    writer.name("nextStartDate")
    // A null nextStartDate is still written, as JSON null.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, `value`.nextStartDate)
    writer.name("startDate")
    AnyAdapter.toJson(writer, customScalarAdapters, `value`.startDate)
  }
}
