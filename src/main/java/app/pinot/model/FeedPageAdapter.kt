/*
 * Maps a PageData object to and from JSON, covering its typename, id, session id, expiry, tracking
 * info and section list. fromJson collects each field into a local variable as selectName reports
 * its position in RESPONSE_NAMES, then builds PageData once the loop ends. toJson writes the six
 * fields in the same fixed order, including explicit nulls for absent optional values.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeedPageAdapter : Adapter<PageData> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename",
    "id",
    "sessionId",
    "expires",
    "trackingInfo",
    "sections"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageData {
    var typename: String? = null
    var id: String? = null
    var sessionId: String? = null
    // expires is read with NullableAnyAdapter, so it keeps whatever JSON value arrived, such as a
    // string, number or map, without conversion.
    var expires: Any? = null
    var trackingInfo: TrackingInfo? = null
    var sections: SectionList? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) hands TrackingInfoAdapter a buffered copy of the nested object so that it can
        // be rewound and read again; nullable() lets a JSON null pass through as null.
        4 -> trackingInfo = TrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        5 -> sections = SectionListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename and id are required: if either never appeared, its !! throws NullPointerException,
    // while the four other fields default to null.
    return PageData(
      typename = typename!!,
      id = id!!,
      sessionId = sessionId,
      expires = expires,
      trackingInfo = trackingInfo,
      sections = sections
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageData
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    writer.name("expires")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
    writer.name("trackingInfo")
    // Uses the same obj(true) wrapping as fromJson, so both directions treat the tracking info
    // object alike.
    TrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
    writer.name("sections")
    SectionListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
  }
}
