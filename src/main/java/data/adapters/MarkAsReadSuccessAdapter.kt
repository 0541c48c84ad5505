package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.MarkAsReadSuccess

object MarkAsReadSuccessAdapter : Adapter<MarkAsReadSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "readState")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAsReadSuccess {
    var _achievementName: String? = null
    var _readState: app.pinot.model.ReadState? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _readState = app.pinot.model.ReadStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MarkAsReadSuccess(
      achievementName = _achievementName!!,
      readState = _readState
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkAsReadSuccess) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("readState")
    app.pinot.model.ReadStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.readState)
  }
}
