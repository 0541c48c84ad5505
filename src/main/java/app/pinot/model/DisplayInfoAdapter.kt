/*
 * Maps a JSON object with id, displayName and isDisplayable onto ImageItem and back. Every field
 * is optional, so a partial object yields an ImageItem with nulls in the missing places.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayInfoAdapter : Adapter<ImageItem> {
  const val VERSION: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageItem {
    var id: Int? = null
    var displayName: String? = null
    var isDisplayable: Boolean? = null
    while(true) {
      // The branch number is the name's index in _FIELD_NAMES; for example, a field named
      // isDisplayable gives 2 and is read as a nullable Boolean.
      when(reader.selectName(_FIELD_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ImageItem(
      id = id,
      displayName = displayName,
      isDisplayable = isDisplayable
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageItem,
  ) {
    // toJson always writes all three names and emits JSON null for null properties, so a round
    // trip of a partial object gains explicit nulls.
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("displayName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)

    writer.name("isDisplayable")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
  }

  private val _FIELD_NAMES: List<String> = listOf("id", "displayName", "isDisplayable")
}
