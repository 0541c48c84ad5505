package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql.queries.AchievementDetails

object AchievementDetailsAdapter : Adapter<AchievementDetails> {
  private val RESPONSE_NAMES: List<String> = listOf("title", "subtitle", "category", "icon", "rarity", "timestamp", "points")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDetails {
    var _title: String? = null
    var _subtitle: String? = null
    var _category: String? = null
    var _icon: Any? = null
    var _rarity: Any? = null
    var _timestamp: Any? = null
    var _points: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _icon = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> _rarity = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> _timestamp = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        6 -> _points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementDetails(
      title = _title,
      subtitle = _subtitle,
      category = _category,
      icon = _icon,
      rarity = _rarity,
      timestamp = _timestamp,
      points = _points
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementDetails) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("category")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
    writer.name("icon")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("rarity")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.rarity)
    writer.name("timestamp")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    writer.name("points")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
  }
}
