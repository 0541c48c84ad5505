/*
 * Converts AppIconTreatment to and from JSON in two passes. fromJson first scans the object for
 * __typename. It then rewinds the reader and, when the type matches, lets TileDataAdapter read
 * that same object's fields into tileData. toJson writes __typename and then TileData's fields
 * flat into the current object, not under a nested name, and writes nothing more when tileData is
 * null.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AppIconTreatmentAdapter : Adapter<AppIconTreatment> {
  const val VERSION: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIconTreatment {
    var typename: String? = null
    var PinotAppIconEntityTreatment_tileData: TileData? = null
    while(true) {
      when(reader.selectName(_FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException, since without it the type check cannot
    // decide which fields to read.
    check(typename != null) {
      "__typename was not found"
    }
    // Rewinding is needed because the scan above has already moved past the fields that
    // TileDataAdapter must read.
    reader.rewind()
    if(possibleTypes("PinotAppIconEntityTreatment").evaluate(
        customScalarAdapters.variables(), typename)) {
      PinotAppIconEntityTreatment_tileData = TileDataAdapter.fromJson(reader,
          customScalarAdapters)
    }

    return AppIconTreatment(
      typename = typename,
      tileData = PinotAppIconEntityTreatment_tileData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppIconTreatment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    value.tileData?.let { TileDataAdapter.toJson(writer, customScalarAdapters, it) }
  }

  private val _FIELD_NAMES: List<String> = listOf("__typename")
}
