/*
 * Converts an Achievement to and from a JSON object with a required achievementName string and an
 * optional message string.
 */
package data.adapters

import app.graphql.queries.Achievement
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementMessageAdapter2 : Adapter<Achievement> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement
      {
    var achievementName: String? = null
    var message: String? = null
    while (true) {
      // The fields may arrive in any order. selectName skips names that are not in FIELD_NAMES,
      // and it returns -1 at the end of the object, which stops the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // achievementName!! throws NullPointerException if the name never appeared, while message
    // simply stays null, so {"achievementName":"x"} gives Achievement("x", null).
    return Achievement(
        achievementName = achievementName!!,
        message = message
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Achievement,
  ) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "achievementName",
    "message",
  )

  const val VERSION: Int = 8
}
