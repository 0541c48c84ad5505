/*
 * Maps a JSON object with a required achievementName and an optional message to and from
 * AchievementLockedError. fromJson fills both variables in any key order and stops when selectName
 * returns no index. writeValue always emits both keys in a fixed order, achievementName first.
 */
package data.adapters

import app.graphql.queries.AchievementLockedError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AchievementLockedErrorAdapter : Adapter<AchievementLockedError> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): AchievementLockedError {
    var achievementName: String? = null
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter handles the required field and NullableStringAdapter the optional one, so
        // only message may legally be a JSON null.
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // For example, {"message":"x"} throws at achievementName!!, while {"achievementName":"a"}
    // gives message = null.
    return AchievementLockedError(
      achievementName = achievementName!!,
      message = message
    )
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementLockedError,
  ) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    // message is written even when null, as a JSON null, so the key is always present on output.
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementLockedError,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
