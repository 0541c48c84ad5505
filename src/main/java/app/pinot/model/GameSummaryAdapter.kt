package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GameSummaryAdapter : Adapter<GameSummary> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "gameId", "unifiedEntityId", "title", "tags", "gameContentAdvisory", "subGameInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary {
    var ___typename: String? = null
    var _gameId: Int? = null
    var _unifiedEntityId: String? = null
    var _title: String? = null
    var _tags: List<Any>? = null
    var _gameContentAdvisory: ContentAdvisoryContainer? = null
    var _subGameInfo: LogoRef? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _tags = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        5 -> _gameContentAdvisory = ContentAdvisoryAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> _subGameInfo = LogoRefAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameSummary(
      __typename = ___typename!!,
      gameId = _gameId!!,
      unifiedEntityId = _unifiedEntityId!!,
      title = _title,
      tags = _tags,
      gameContentAdvisory = _gameContentAdvisory!!,
      subGameInfo = _subGameInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSummary) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("unifiedEntityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("tags")
    AnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags?.filterNotNull())
    writer.name("gameContentAdvisory")
    ContentAdvisoryAdapter.obj().toJson(writer, customScalarAdapters, value.gameContentAdvisory)
    writer.name("subGameInfo")
    LogoRefAdapter.obj().toJson(writer, customScalarAdapters, value.subGameInfo)
  }
}
