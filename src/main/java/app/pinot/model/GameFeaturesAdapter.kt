package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object GameFeaturesAdapter : Adapter<GameFeatures> {
  private val RESPONSE_NAMES: List<String> = listOf("modes", "maximumPlayers", "minimumPlayers", "requiresConnectivity", "hasControllerSupport")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameFeatures {
    var _modes: List<String>? = null
    var _maximumPlayers: Int? = null
    var _minimumPlayers: Int? = null
    var _requiresConnectivity: String? = null
    var _hasControllerSupport: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _modes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        1 -> _maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _requiresConnectivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _hasControllerSupport = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameFeatures(
      modes = _modes,
      maximumPlayers = _maximumPlayers,
      minimumPlayers = _minimumPlayers,
      requiresConnectivity = _requiresConnectivity,
      hasControllerSupport = _hasControllerSupport
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameFeatures) {
    writer.name("modes")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.modes)
    writer.name("maximumPlayers")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
    writer.name("minimumPlayers")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
    writer.name("requiresConnectivity")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.requiresConnectivity)
    writer.name("hasControllerSupport")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.hasControllerSupport)
  }
}
