package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PresenceGameAdapter : Adapter<PresenceGame> {
  private val RESPONSE_NAMES: List<String> = listOf("details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceGame {
    var _details: PresenceGameDetails? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _details = PresenceGameDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PresenceGame(
      details = _details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceGame) {
    writer.name("details")
    PresenceGameDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
  }
}
