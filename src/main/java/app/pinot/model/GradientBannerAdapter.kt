/*
 * Reads and writes GradientBanner as a JSON object with an enum orientation and a Boolean
 * showGradient, both of them required.
 */
package app.pinot.model

import app.schema.Orientation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import data.adapters.EnumReader

object GradientBannerAdapter : Adapter<GradientBanner> {
  const val VERSION: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GradientBanner {
    var orientation: Orientation? = null
    var showGradient: Boolean? = null
    while(true) {
      when(reader.selectName(_FIELD_NAMES)) {
        // EnumReader reads the orientation string, and Orientation.safeValueOf converts it to the
        // enum.
        0 -> orientation = Orientation.safeValueOf(EnumReader.read(reader = reader, customScalarAdapters = customScalarAdapters))
        1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field never appeared, !! throws NullPointerException, so both fields must be
    // present.
    return GradientBanner(
      orientation = orientation!!,
      showGradient = showGradient!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GradientBanner,
  ) {
    writer.name("orientation")
    // Orientation is written as its rawValue string straight to the writer, with no adapter
    // involved.
    writer.value(value.orientation.rawValue)

    writer.name("showGradient")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
  }

  private val _FIELD_NAMES: List<String> = listOf("orientation", "showGradient")
}
