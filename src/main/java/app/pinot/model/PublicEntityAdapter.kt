/*
 * Reads and writes a PublicEntity as a JSON object with an id and an optional nested
 * publicIdentity. fromJson collects the two fields by name in a loop and hands the nested object
 * to PublicIdentityAdapter2 through obj().nullable(). toJson emits the same two names in the same
 * order.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PublicEntityAdapter : Adapter<PublicEntity> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "publicIdentity"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicEntity {
    var id: String? = null
    var publicIdentity: PublicIdentity? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> publicIdentity = PublicIdentityAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id throws a NullPointerException at the !! here, while a missing or null
    // publicIdentity stays null.
    return PublicEntity(
      id = id!!,
      publicIdentity = publicIdentity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublicEntity,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("publicIdentity")
    PublicIdentityAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}
