package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.AchievementElementData
import app.graphql.queries.AchievementDetails

object AchievementElementDataAdapter : Adapter<AchievementElementData> {
  private val RESPONSE_NAMES: List<String> = listOf("details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementElementData {
    var _details: AchievementDetails? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _details = AchievementDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementElementData(
      details = _details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementElementData) {
    writer.name("details")
    AchievementDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.details)
  }
}
