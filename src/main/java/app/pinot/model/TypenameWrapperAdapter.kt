/*
 * Reads __typename first, then rewinds the reader so EntityTreatmentAdapter parses the entire same
 * object into components. toJson writes __typename and then lets that adapter write its fields
 * alongside it.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter : Adapter<TypenameWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameWrapper {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // checkNotNull throws IllegalStateException with this message when the key was absent. It also
    // smart-casts typename to String for the constructor.
    checkNotNull(typename) {
      "__typename was not found"
    }
    // Without this rewind, EntityTreatmentAdapter would start after the keys the loop above
    // already consumed.
    reader.rewind()
    val components = EntityTreatmentAdapter.fromJson(reader, customScalarAdapters)
    return TypenameWrapper(
      typename = typename,
      components = components
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameWrapper) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    EntityTreatmentAdapter.toJson(writer, customScalarAdapters, value.components)
  }
}
