/*
 * Converts an ActionPayload to and from JSON, with a required action enum and an optional
 * localizedString object handled by StringValueAdapter. Reading passes the field through
 * EnumReader and ActionType.safeValueOf. Writing puts out the enum's rawValue as a plain JSON
 * string.
 */
package data.adapters

import app.graphql.queries.ActionPayload
import app.graphql.queries.StringValue
import app.schema.ActionType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ActionAdapter : Adapter<ActionPayload> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActionPayload {
    var action: ActionType? = null
    var localizedString: StringValue? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> action = ActionType.safeValueOf(
            EnumReader.read(reader, "reader", customScalarAdapters, "customScalarAdapters"))
        1 -> localizedString =
            StringValueAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // action!! throws NullPointerException when the loop never saw an action field, and
    // localizedString is null when it is absent or JSON null.
    return ActionPayload(
        action = action!!,
        localizedString = localizedString
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionPayload,
  ) {
    writer.name("action")
    // rawValue is written directly with writer.value rather than through an adapter, so the output
    // is the enum's raw string with no custom scalar handling.
    writer.value(value.action.rawValue)

    writer.name("localizedString")
    StringValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedString)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "action",
    "localizedString",
  )

  const val VERSION: Int = 8
}
