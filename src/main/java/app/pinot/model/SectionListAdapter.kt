package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SectionListAdapter : Adapter<PageSummaryData> {
  private val RESPONSE_NAMES: List<String> = listOf("expiresTime", "id", "version", "sessionId", "displayString", "trackingInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageSummaryData {
    var _expiresTime: Any? = null
    var _id: String? = null
    var _version: String? = null
    var _sessionId: String? = null
    var _displayString: String? = null
    var _trackingInfo: TrackingInfo3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _trackingInfo = TrackingInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageSummaryData(
      expiresTime = _expiresTime,
      id = _id!!,
      version = _version,
      sessionId = _sessionId,
      displayString = _displayString,
      trackingInfo = _trackingInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageSummaryData) {
    writer.name("expiresTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("sessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("trackingInfo")
    TrackingInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
  }
}
