/*
 * Reads and writes a PublicIdentity: its __typename and an optional handle parsed by
 * HandleAdapter. fromJson takes fields in a loop until selectName returns an index outside the
 * list. toJson writes __typename, then handle, which comes out as a JSON null when absent.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PublicIdentityAdapter2 : Adapter<PublicIdentity> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "handle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity {
    var __typename: String? = null
    var handle: Handle? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent __typename fails here with a NullPointerException, not with the check used by
    // PinotNavigateActionAdapter.
    return PublicIdentity(
      __typename = __typename!!,
      handle = handle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublicIdentity,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("handle")
    HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}
