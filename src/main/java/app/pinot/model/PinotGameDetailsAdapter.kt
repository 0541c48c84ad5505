/*
 * Converts a game summary between JSON and GameSummary2. gameId, detailsPageType and
 * unifiedEntityId are required and are checked with !! after the read loop, while title and tags
 * may be absent or null. The enum is read through EnumReader and DetailsPageType.fromRawValue and
 * is written back from its rawValue.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.schema.DetailsPageType
import data.adapters.EnumReader

public object PinotGameDetailsAdapter : Adapter<GameSummary2> {
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "detailsPageType", "unifiedEntityId",
      "title", "tags")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameSummary2 {
    var gameId: Int? = null
    var detailsPageType: DetailsPageType? = null
    var unifiedEntityId: String? = null
    var title: String? = null
    var tags: List<DisplayInfo1?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> detailsPageType = DetailsPageType.fromRawValue(EnumReader.read(reader, "reader",
            customScalarAdapters, "customScalarAdapters"))
        2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and each element are nullable: "tags":null gives null, while
        // "tags":[null,{...}] gives a two-element list whose first entry is null.
        4 -> tags = DisplayInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any of the three required keys is missing, its !! throws NullPointerException. A payload
    // with only gameId, detailsPageType and unifiedEntityId yields title=null and tags=null.
    return GameSummary2(
      gameId = gameId!!,
      detailsPageType = detailsPageType!!,
      unifiedEntityId = unifiedEntityId!!,
      title = title,
      tags = tags
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameSummary2,
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("detailsPageType")
    // The enum is not passed through an adapter call on write: its rawValue goes out as a plain
    // JSON value, matching the raw value read on the way in.
    writer.value(value.detailsPageType.rawValue)
    writer.name("unifiedEntityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("tags")
    DisplayInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
  }
}
