/*
 * Converts an achievement object between JSON and AchievementState, which carries __typename plus
 * at most one of two fragments chosen by that name. fromJson first scans for __typename, then
 * rewinds and hands the same object to ReadStateAdapter or LockedAchievementAdapter when the name
 * matches. writeAchievement emits __typename and then lets whichever fragment is set write its
 * fields into the same object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AchievementAdapter : Adapter<AchievementState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementState {
    var __typename: String? = null
    var onUnlocked: ReadState? = null
    var onLocked: OnNGPAchievementLocked? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no fragment can be chosen, so a missing field fails here with
    // IllegalStateException.
    check(__typename != null) {
        "__typename was not found"
      }
    // Each matching fragment is read from the start of the object again
    reader.rewind()
    if (possibleTypes("NGPAchievement_Unlocked")
          .evaluate(customScalarAdapters.variables(), __typename)) {
      onUnlocked = ReadStateAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewinding again drops wherever the unlocked fragment left the reader; for __typename
    // NGPAchievement_Locked only the second check passes, so readState stays null.
    reader.rewind()
    if (possibleTypes("NGPAchievement_Locked")
          .evaluate(customScalarAdapters.variables(), __typename)) {
      onLocked = LockedAchievementAdapter.fromJson(reader, customScalarAdapters)
    }

    return AchievementState(
      typename = __typename,
      readState = onUnlocked,
      locked = onLocked
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementState) {
    writeAchievement(writer, customScalarAdapters, value)
  }

  private val RESPONSE_NAMES = listOf("__typename")

  fun writeAchievement(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AchievementState) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)
    // No object is opened here: fragment fields land flat beside __typename, which is the layout
    // fromJson reads back.
    if (`value`.readState != null) ReadStateAdapter.toJson(writer, customScalarAdapters, `value`.readState)
    if (`value`.locked != null) LockedAchievementAdapter.toJson(writer, customScalarAdapters, `value`.locked)
  }
}
