package app.pinot.model

import app.schema.OnlineStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads a player's presence: online status, when last seen and the game being played.
 */
object PresenceInfoAdapter : Adapter<PresenceInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("status", "lastSeen", "game")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceInfo {
    var status: OnlineStatus? = null
    var lastSeen: Any? = null
    var game: PresenceGame? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { OnlineStatus.safeValueOf(it) }
        1 -> lastSeen = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> game = PresenceGameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PresenceInfo(status = status, lastSeen = lastSeen, game = game)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceInfo) {
    writer.name("status")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.status?.rawValue)
    writer.name("lastSeen")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastSeen)
    writer.name("game")
    PresenceGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
  }
}
