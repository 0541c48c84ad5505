package com.netflix.nfgsdk.internal.graphql.data

import app.pinot.model.GameDetails
import app.pinot.model.GameSummary
import app.pinot.model.GameTrailer
import app.pinot.model.GameHeroAssets
import app.schema.ArtworkImageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import data.adapters.GameAdapter
import data.adapters.InputObjectWriter
import data.adapters.SingleFieldAdapter

/**
 * A game's detail page: its summary, details, hero images and trailer, with the artwork sized by
 * the four artwork inputs.
 */
data class PinotGameDetailPageQuery(
  val id: Int,
  val accentArtwork: ArtworkImageInput,
  val billboardArtwork: ArtworkImageInput,
  val sdpBillboardArtwork: ArtworkImageInput,
  val sdpArtwork: ArtworkImageInput,
) : Query<PinotGameDetailPageQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
    writer.name("accentArtwork")
    InputObjectWriter.write(writer, accentArtwork)
    writer.name("billboardArtwork")
    InputObjectWriter.write(writer, billboardArtwork)
    writer.name("sdpBillboardArtwork")
    InputObjectWriter.write(writer, sdpBillboardArtwork)
    writer.name("sdpArtwork")
    InputObjectWriter.write(writer, sdpArtwork)
  }

  override fun adapter(): Adapter<Data> = DATA_ADAPTER.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  data class Data(val games: List<Game>?) : Query.Data

  /** One game, as the page's four fragments read it. */
  data class Game(
    val __typename: String,
    val gameSummary: GameSummary,
    val gameDetails: GameDetails,
    val gameHeroAssets: GameHeroAssets,
    val gameTrailer: GameTrailer,
  )

  companion object {
    const val OPERATION_ID: String = "b3e74430a23ff1ab7f2a707609a34481cdc78deb5c2d4922806028ac671540c5"

    const val OPERATION_DOCUMENT: String = "query PinotGameDetailPage(${"$"}id: Int!, ${"$"}accentArtwork: ArtworkImageInput!, ${"$"}billboardArtwork: ArtworkImageInput!, ${"$"}sdpBillboardArtwork: ArtworkImageInput!, ${"$"}sdpArtwork: ArtworkImageInput!) { games(ids: [${"$"}id]) { __typename gameId unifiedEntityId title tags gameContentAdvisory { contentAdvisory { ratingShortDescription boardName } } subGameInfo { universalLinkUri displaySubtitle } contextualSynopsis { text evidenceKey } orientation deviceCompatibility supportedLanguages version releaseYear taglineMessage { tagline } developer { name } features { __typename } horizontalArtworks: artwork(params: ${"$"}sdpBillboardArtwork) { key url } verticalArtworks: artwork(params: ${"$"}sdpArtwork) { key url } similarGames { __typename } promoVideo { video { __typename videoId } } heroImageAsset: artwork(params: ${"$"}billboardArtwork) { url key } landscapeHeroImageAsset: artwork(params: ${"$"}accentArtwork) { url key } recommendedTrailer { videoId title } } }"

    const val OPERATION_NAME: String = "PinotGameDetailPage"

    private val DATA_ADAPTER: Adapter<Data> = SingleFieldAdapter("games", GameAdapter.obj(true).list(), ::Data) { it.games }
  }
}
