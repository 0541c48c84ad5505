package data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.RankLeaderboard
import app.graphql.queries.RankEntries

object RankLeaderboardAdapter : Adapter<RankLeaderboard> {
  private val RESPONSE_NAMES: List<String> = listOf("pageState", "entries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankLeaderboard {
    var _pageState: app.pinot.model.PageInfo? = null
    var _entries: RankEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _pageState = app.pinot.model.PageInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _entries = RankEntriesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RankLeaderboard(
      pageState = _pageState,
      entries = _entries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankLeaderboard) {
    writer.name("pageState")
    app.pinot.model.PageInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pageState)
    writer.name("entries")
    RankEntriesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.entries)
  }
}
