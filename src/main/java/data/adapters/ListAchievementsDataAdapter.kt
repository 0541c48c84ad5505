package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.ListAchievementsData
import app.graphql.queries.AchievementNode

object ListAchievementsDataAdapter : Adapter<ListAchievementsData> {
  private val RESPONSE_NAMES: List<String> = listOf("achievements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListAchievementsData {
    var _achievements: List<AchievementNode>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievements = AchievementNodeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ListAchievementsData(
      achievements = _achievements
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListAchievementsData) {
    writer.name("achievements")
    AchievementNodeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.achievements)
  }
}
