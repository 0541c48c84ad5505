/*
 * Builds a TreatmentRef by reading one JSON object up to three times. The first pass finds
 * __typename. Then, for the Game type, GameSummary2Adapter and LogoRefAdapter each read their
 * fields from that same object. toJson writes __typename and then each present part's fields into
 * the current object.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object GameEntityAdapter : Adapter<TreatmentRef> {
  const val VERSION: Int = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TreatmentRef {
    var typename: String? = null
    var entity_game: GameSummary2? = null
    var entity_logoRef: LogoRef? = null
    while(true) {
      when(reader.selectName(_FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename the type checks cannot run, so a missing one throws
    // IllegalStateException.
    check(typename != null) {
      "__typename was not found"
    }
    // A rewind comes before each sub-adapter because the previous pass consumed the object. For
    // typename Game, both gameSummary and logoRef are filled; for any other typename, both stay
    // null.
    reader.rewind()
    if(possibleTypes("Game").evaluate(
        customScalarAdapters.variables(), typename)) {
      entity_game = GameSummary2Adapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    if(possibleTypes("Game").evaluate(
        customScalarAdapters.variables(), typename)) {
      entity_logoRef = LogoRefAdapter.fromJson(reader, customScalarAdapters)
    }

    return TreatmentRef(
      typename = typename,
      gameSummary = entity_game,
      logoRef = entity_logoRef
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TreatmentRef,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    value.gameSummary?.let { GameSummary2Adapter.toJson(writer, customScalarAdapters, it) }

    value.logoRef?.let { LogoRefAdapter.toJson(writer, customScalarAdapters, it) }
  }

  private val _FIELD_NAMES: List<String> = listOf("__typename")
}
