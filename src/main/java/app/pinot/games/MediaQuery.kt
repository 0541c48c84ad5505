package app.pinot.games

import app.graphql.queries.GameMedia
import app.pinot.artwork.ArtworkParams
import app.pinot.model.GameHeroAssetsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import data.adapters.InputObjectWriter
import data.adapters.SingleFieldAdapter

/**
 * Asks for the media [mediaId] (a promo video) of the game [gameId], with its hero images, as the
 * profile [profileGuid].
 */
class MediaQuery(
    private val profileGuid: String,
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkParams,
    val gameId: String,
    val mediaId: String,
) : Query<GameMedia> {
    /** Throws ApolloException when the answer has no data. */
    suspend fun fetchMedia(): GameMedia =
        graphQLRepository.execute(this, profileGuid).data ?: throw ApolloException("No data found in response")

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("gameId")
        StringAdapter.toJson(writer, customScalarAdapters, gameId)
        writer.name("mediaId")
        StringAdapter.toJson(writer, customScalarAdapters, mediaId)
        writer.name("heroArtwork")
        InputObjectWriter.write(writer, graphQLArtworkParams.heroArtwork())
    }

    override fun adapter(): Adapter<GameMedia> = DATA_ADAPTER.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_ID: String = "c873e8c3728942541bfed9c0cf15c2c44b3c6a26b2effb869371b18b4f113675"

        const val OPERATION_DOCUMENT: String = "query GameMedia(${"$"}gameId: ID!, ${"$"}mediaId: ID!, ${"$"}heroArtwork: ArtworkImageInput!) { game(id: ${"$"}gameId) { gameId promoVideo(id: ${"$"}mediaId) { video { __typename videoId } } heroImageAsset: artwork(params: ${"$"}heroArtwork) { url key } landscapeHeroImageAsset: artwork(params: ${"$"}heroArtwork) { url key } } }"

        const val OPERATION_NAME: String = "GameMedia"

        private val DATA_ADAPTER: Adapter<GameMedia> =
            SingleFieldAdapter("game", GameHeroAssetsAdapter.obj(), ::GameMedia) { it.game }
    }
}
