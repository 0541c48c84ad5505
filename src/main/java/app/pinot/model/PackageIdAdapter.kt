/*
 * Converts a NavigateToAppStoreAction to and from a JSON object with an id and a packageName
 * field. Reading matches each field name against RESPONSE_NAMES by position, and writing emits
 * both fields in that same order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PackageIdAdapter : Adapter<NavigateToAppStoreAction> {
  private val RESPONSE_NAMES = listOf<String>(
    "id",
    "packageName"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NavigateToAppStoreAction {
    var id: String? = null
    var packageName: String? = null
    // Loops until selectName returns an index outside 0..1, which ends the known fields; a name
    // seen twice overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is required: if the object had no id field, the !! throws NullPointerException, while a
    // missing packageName simply stays null.
    return NavigateToAppStoreAction(
      id = id!!,
      packageName = packageName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NavigateToAppStoreAction
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("packageName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
  }
}
