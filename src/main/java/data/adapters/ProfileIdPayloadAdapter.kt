package data.adapters

import app.graphql.queries.ProfileIdPayload
import app.schema.IconVariantAdapter
import app.schema.LockedAchievementAdapter
import app.schema.UnlockedAchievementAdapter
import app.schema.LocalizedDescriptionAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads __typename, then the same object again (the reader must rewind: read it through obj(true))
 * with the part adapter of the type it names; the other parts stay null.
 */
object ProfileIdPayloadAdapter : Adapter<ProfileIdPayload> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIdPayload {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    reader.rewind()
    val onIconVariantAdapter = if (possibleTypes(IconVariantAdapter.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileIdFoundAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val onLockedAchievementAdapter = if (possibleTypes(LockedAchievementAdapter.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileIdErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val onUnlockedAchievementAdapter = if (possibleTypes(UnlockedAchievementAdapter.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileIdErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val onLocalizedDescriptionAdapter = if (possibleTypes(LocalizedDescriptionAdapter.type.name).evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileIdErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return ProfileIdPayload(__typename, onIconVariantAdapter, onLockedAchievementAdapter, onUnlockedAchievementAdapter, onLocalizedDescriptionAdapter)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIdPayload) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onIconVariantAdapter?.let { ProfileIdFoundAdapter.toJson(writer, customScalarAdapters, it) }
    value.onLockedAchievementAdapter?.let { ProfileIdErrorAdapter.toJson(writer, customScalarAdapters, it) }
    value.onUnlockedAchievementAdapter?.let { ProfileIdErrorAdapter.toJson(writer, customScalarAdapters, it) }
    value.onLocalizedDescriptionAdapter?.let { ProfileIdErrorAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
