/*
 * Converts a GameTrailer to and from JSON, reading the two known keys in whatever order they
 * arrive and writing both back in a fixed order. The nested trailer object is handed to
 * RecommendedTrailerAdapter, wrapped so that a JSON null maps to a null property.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GameTrailerAdapter : Adapter<GameTrailer> {
  private val FIELD_NAMES: List<String> = listOf("gameId", "recommendedTrailer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameTrailer {
    var gameId: Int? = null
    var recommendedTrailer: RecommendedTrailer? = null
    // Each matched key stores its value by index, so a repeated key overwrites the earlier value;
    // any result other than 0 or 1 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 ->
            recommendedTrailer =
            RecommendedTrailerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // gameId is required: if its key never appeared, the !! throws.
    return GameTrailer(
          gameId = gameId!!,
          recommendedTrailer = recommendedTrailer
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameTrailer
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)


    writer.name("recommendedTrailer")
    RecommendedTrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedTrailer)
  }

  const val VERSION = 8
}
