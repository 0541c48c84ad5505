/*
 * Wraps one optional presence object in PresenceData, reading and writing a single presence field
 * through PresenceInfoAdapter.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PresenceAdapter : Adapter<PresenceData> {
  private val RESPONSE_NAMES = listOf<String>(
    "presence"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceData {
    var presence: PresenceInfo? = null
    // The labeled loop ends on the first index other than 0, so only the presence field is
    // collected.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> presence = PresenceInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // With no presence field, or with a JSON null in it, the result holds a null presence.
    return PresenceData(
      presence = presence
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PresenceData
  ) {
    writer.name("presence")
    PresenceInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
  }
}
