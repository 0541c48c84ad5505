/*
 * Reads a game of the detail page: its __typename, then, rewinding before each, the four fragments
 * that read the same object. Needs a reader that can rewind (obj(true)); toJson writes one flat
 * object.
 */
package data.adapters

import app.pinot.model.GameDetailsAdapter
import app.pinot.model.GameHeroAssetsAdapter
import app.pinot.model.GameSummaryAdapter
import app.pinot.model.GameTrailerAdapter
import app.pinot.model.RecommendedTrailerAdapter
import app.pinot.model.UrlKeyAdapter
import app.pinot.model.VideoAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

object GameAdapter : Adapter<Game> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    checkNotNull(typename) { "__typename was not found" }
    reader.rewind()
    val gameSummary = GameSummaryAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameDetails = GameDetailsAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameHeroAssets = GameHeroAssetsAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val gameTrailer = GameTrailerAdapter.fromJson(reader, customScalarAdapters)
    return Game(typename, gameSummary, gameDetails, gameHeroAssets, gameTrailer)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Game) {
    // the summary writes __typename and gameId, which the hero assets and the trailer share
    GameSummaryAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
    GameDetailsAdapter.toJson(writer, customScalarAdapters, value.gameDetails)
    writer.name("promoVideo")
    VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gameHeroAssets.promoVideo)
    writer.name("heroImageAsset")
    UrlKeyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gameHeroAssets.heroImageAsset)
    writer.name("landscapeHeroImageAsset")
    UrlKeyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gameHeroAssets.landscapeHeroImageAsset)
    writer.name("recommendedTrailer")
    RecommendedTrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gameTrailer.recommendedTrailer)
  }
}
