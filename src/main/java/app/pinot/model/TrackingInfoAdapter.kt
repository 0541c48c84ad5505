package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TrackingInfoAdapter : Adapter<TrackingInfo3> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId", "onPinotGamesSdkPageTrackingInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingInfo3 {
    var ___typename: String? = null
    var _requestId: String? = null
    var _onPinotGamesSdkPageTrackingInfo: PageTrackingInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _requestId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _onPinotGamesSdkPageTrackingInfo = GameIdsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TrackingInfo3(
      __typename = ___typename!!,
      requestId = _requestId!!,
      onPinotGamesSdkPageTrackingInfo = _onPinotGamesSdkPageTrackingInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackingInfo3) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("requestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    writer.name("onPinotGamesSdkPageTrackingInfo")
    GameIdsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
  }
}
