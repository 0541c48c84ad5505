package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Reads the achievement definition fragment of a node.
 */
object FragmentDataAdapter : Adapter<AchievementDefinition> {
  private val RESPONSE_NAMES: List<String> = listOf("title", "lockedDescription", "lockedIconUrl", "unlockedDescription", "unlockedIconUrl", "createdAt", "lockedSortOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition {
    var _title: String? = null
    var _lockedDescription: String? = null
    var _lockedIconUrl: Any? = null
    var _unlockedDescription: String? = null
    var _unlockedIconUrl: Any? = null
    var _createdAt: Any? = null
    var _lockedSortOrder: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> _unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> _createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        6 -> _lockedSortOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementDefinition(
      title = _title!!,
      lockedDescription = _lockedDescription!!,
      lockedIconUrl = _lockedIconUrl,
      unlockedDescription = _unlockedDescription!!,
      unlockedIconUrl = _unlockedIconUrl,
      createdAt = _createdAt,
      lockedSortOrder = _lockedSortOrder
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinition) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("lockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
    writer.name("lockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
    writer.name("unlockedDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
    writer.name("unlockedIconUrl")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
    writer.name("createdAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("lockedSortOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.lockedSortOrder)
  }

  /** Writes [value]'s fields, as [toJson] does, under the name its callers use. */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDefinition) =
    toJson(writer, customScalarAdapters, value)
}
