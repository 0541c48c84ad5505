/*
 * Decodes and encodes the result of submitting stat values as ints: one required list, with each
 * item an int-stat object read by IntStatAdapter.
 */
package data.adapters

import app.graphql.queries.IntStat
import app.graphql.queries.SubmitStatValues
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object SubmitStatValuesAdapter : Adapter<SubmitStatValues> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpStat_submitStatValuesAsInts"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitStatValues {
    var ngpStat_submitStatValuesAsInts: List<IntStat>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each list element so IntStatAdapter can rewind within it. The list is
        // not nullable, so a JSON null here fails.
        0 -> ngpStat_submitStatValuesAsInts =
            IntStatAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // A missing key leaves the variable null, and !! then throws NullPointerException; an empty
    // array gives an empty list.
    return SubmitStatValues(
      ngpStat_submitStatValuesAsInts = ngpStat_submitStatValuesAsInts!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitStatValues,
  ) {
    writer.name("ngpStat_submitStatValuesAsInts")
    IntStatAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.ngpStat_submitStatValuesAsInts)
  }
}
