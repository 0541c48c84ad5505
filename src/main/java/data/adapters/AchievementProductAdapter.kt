package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.AchievementProduct
import app.graphql.queries.ProgressionState

object AchievementProductAdapter : Adapter<AchievementProduct> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "readState", "locked")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementProduct {
    var ___typename: String? = null
    var _readState: ProgressionState? = null
    var _locked: app.pinot.model.OnNGPAchievementLocked? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _readState = ProgressionStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> _locked = app.pinot.model.PinotHiddenFlagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AchievementProduct(
      __typename = ___typename!!,
      readState = _readState,
      locked = _locked
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementProduct) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("readState")
    ProgressionStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.readState)
    writer.name("locked")
    app.pinot.model.PinotHiddenFlagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.locked)
  }
}
