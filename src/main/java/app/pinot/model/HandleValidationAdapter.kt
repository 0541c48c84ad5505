/*
 * Reads and writes OnUpiHandleConfiguration as JSON: optional minimum length, maximum length and
 * pattern, plus a required flag. fromJson collects the values into locals in whatever order the
 * names arrive, then builds the object. writeData emits all four fields in a fixed order and
 * writes nulls for absent optional values.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HandleValidationAdapter: Adapter<OnUpiHandleConfiguration> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUpiHandleConfiguration {
    var handleMinLength: Int? = null
    var handleMaxLength: Int? = null
    var handlePattern: String? = null
    var handleRequired: Boolean? = null
    while (true) {
      // Each branch index matches a position in handleValidationNames, so reordering that list
      // without reordering these branches would put values into the wrong fields.
      when (reader.selectName(handleValidationNames)) {
        0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> handleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The required flag must be present in the input: if isHandleRequired never appeared, the !!
    // throws NullPointerException, while missing optional fields simply stay null.
    return OnUpiHandleConfiguration(handleMinLength = handleMinLength, handleMaxLength = handleMaxLength,
        handlePattern = handlePattern, isHandleRequired =
        handleRequired!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUpiHandleConfiguration) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUpiHandleConfiguration) {
    writer.name("handleMinLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
    writer.name("handleMaxLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
    writer.name("handlePattern")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
    // The JSON name is isHandleRequired, matching the property, even though the local used while
    // reading is called handleRequired.
    writer.name("isHandleRequired")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
  }

  /**
   * Names in branch-index order for selectName; the last entry is the JSON name of the required
   * flag.
   */
  private val handleValidationNames: List<String> = listOf("handleMinLength", "handleMaxLength", "handlePattern",
      "isHandleRequired")

}
