/*
 * Converts the one-field OnNGPAchievementLocked model to and from JSON. fromJson reads the
 * isHidden boolean wherever it appears among the object's keys, and toJson writes it back under
 * the same name.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PinotHiddenFlagAdapter : Adapter<OnNGPAchievementLocked> {
  private val RESPONSE_NAMES: List<String> = listOf("isHidden")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPAchievementLocked {
    var isHidden: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // isHidden is required: {} leaves it null and the !! throws NullPointerException, while
    // {"isHidden":false} yields isHidden=false.
    return OnNGPAchievementLocked(
      isHidden = isHidden!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNGPAchievementLocked,
  ) {
    writer.name("isHidden")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
  }
}
