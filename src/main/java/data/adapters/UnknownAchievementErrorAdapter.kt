package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.queries.UnknownAchievementError

object UnknownAchievementErrorAdapter : Adapter<UnknownAchievementError> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnknownAchievementError {
    var _achievementName: String? = null
    var _message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UnknownAchievementError(
      achievementName = _achievementName!!,
      message = _message
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnknownAchievementError) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
