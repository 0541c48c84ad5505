/*
 * Converts a HandleConfiguration2 to and from JSON through its single handleConfiguration field.
 * The nested value is handed to HandleConfigurationObject, wrapped as a nullable object adapter,
 * so a JSON null maps to a null property and back again.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HandleConfigurationAdapter: Adapter<HandleConfiguration2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleConfiguration2 {
    var handleConfiguration: HandleConfigurationData? = null
    while (true) {
      // Index 0 is the only recognised name; any other result ends the loop, so an absent field
      // leaves handleConfiguration null.
      when (reader.selectName(handleConfigurationName)) {
        0 -> {
          handleConfiguration = HandleConfigurationObject.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    return HandleConfiguration2(handleConfiguration = handleConfiguration)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleConfiguration2) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleConfiguration2) {
    writer.name("handleConfiguration")
    // Only the name and value are written here, so the caller must already have opened the
    // enclosing object.
    HandleConfigurationObject.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
  }

  private val handleConfigurationName: List<String> = listOf("handleConfiguration")

}
