package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import app.graphql.queries.ProgressionState

object ProgressionStateAdapter : Adapter<ProgressionState> {
  private val RESPONSE_NAMES: List<String> = listOf("startedAt", "completedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressionState {
    var _startedAt: Any? = null
    var _completedAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _startedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _completedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressionState(
      startedAt = _startedAt,
      completedAt = _completedAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressionState) {
    writer.name("startedAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startedAt)
    writer.name("completedAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.completedAt)
  }
}
