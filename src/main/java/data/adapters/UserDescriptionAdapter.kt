/*
 * Maps a UserDescription to and from JSON, with required __typename and userId strings and an
 * optional localizedDescription object handled by NullableValueHolderAdapter. fromJson reads the
 * fields in any order into local variables and builds the result when the object ends. toJson
 * always writes all three names and puts JSON null for an unset localizedDescription.
 */
package data.adapters

import app.graphql.queries.NullableValueHolder
import app.graphql.queries.UserDescription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserDescriptionAdapter : Adapter<UserDescription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserDescription {
    var typename: String? = null
    var userId: String? = null
    var localizedDescription: NullableValueHolder? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() makes the inner adapter open and close the nested object, and nullable() turns a
        // JSON null into a Kotlin null without calling the inner adapter.
        2 -> localizedDescription =
            NullableValueHolderAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only __typename and userId are checked with !!; localizedDescription stays null both when it
    // is JSON null and when the field is absent.
    return UserDescription(
        typename = typename!!,
        userId = userId!!,
        localizedDescription = localizedDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserDescription,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)

    writer.name("localizedDescription")
    NullableValueHolderAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.localizedDescription)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
    "userId",
    "localizedDescription",
  )

  const val VERSION: Int = 8
}
