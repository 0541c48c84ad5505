/*
 * Fetches one game's detail page through the GraphQL repository, passing the caller's cache key
 * with the query. fetchGame builds a PinotGameDetailPageQuery for gameId with four artwork
 * requests. The hero artwork comes from the artwork params. The game billboard is 450 wide, the
 * SDP image 600 wide, and the SDP billboard asks for story art whose width follows the device form
 * factor. Every built-here image lists WEBP before JPG. The first game in the response is
 * returned, and missing data becomes an ApolloException.
 */
package app.pinot.games

import app.graphql.queries.PinotGameDetailPageQuery
import app.pinot.artwork.ArtworkParams
import app.schema.ArtworkImageInput
import app.schema.ArtworkType
import app.schema.Dimension
import app.schema.IconVariant
import app.schema.ImageFeatures
import app.schema.ImageFormat
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.util.FormFactor
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

/**
 * A GraphQL fetcher that queries for a game's detail page.
 */
public class GameDetailFetcher(
    /**
     * The id of the game to obtain.
     */
    private val gameId: Int,

    /**
     * The key passed to the repository along with the query.
     */
    private val cacheKey: String?,

    /**
     * The graphql repository
     */
    private val graphQLRepository: GraphQLRepository,

    /**
     * Additional params for artwork.
     */
    private val graphQLArtworkParams: ArtworkParams,
) {
    /**
     * Suspends until the repository yields a response. Each call builds a new query from the
     * fields, so the same fetcher can be called again to refetch.
     */
    public suspend fun fetchGame(): Game {
        // The hero artwork is passed positionally. Kotlin allows this only because id, named
        // before it, is in its own first position.
        val ourResponse = graphQLRepository.observeGraphQLResponse(PinotGameDetailPageQuery(
            id = gameId,
            graphQLArtworkParams.heroArtwork(),
            billboardArtwork = ArtworkImageInput(
                artworkType = Optional.Present(IconVariant.GAME_BILLBOARD),
                Optional.Absent,
                formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
                dimension = Optional.Present(Dimension(
                    width = Optional.Present(450),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                )),
                Optional.Absent,
            ),
            sdpBillboardArtwork = ArtworkImageInput(
                artworkType = Optional.Present(IconVariant.BILLBOARD),
                Optional.Absent,
                formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
                dimension = Optional.Present(Dimension(
                    // The billboard width depends on the device's form factor
                    width = Optional.Present(
                        when (graphQLArtworkParams.artworkConfig.formFactor) {
                            // Any form factor other than PHONE or TABLET gets the 1000 width.
                            FormFactor.PHONE -> 408
                            // For example, a TABLET form factor resolves to 562, so the SDP
                            // billboard is requested 562 wide, against 408 on a PHONE.
                            FormFactor.TABLET -> 562
                            else -> 1000
                        }
                    ),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                )),
                features = Optional.Present(ImageFeatures(
                    artworkType = Optional.Present(ArtworkType.STORY_ART),
                    useTextFromImage = Optional.Absent,
                )),
            ),
            sdpArtwork = ArtworkImageInput(
                artworkType = Optional.Present(IconVariant.SDP),
                Optional.Absent,
                formats = Optional.Present(listOf(ImageFormat.WEBP, ImageFormat.JPG)),
                dimension = Optional.Present(Dimension(
                    width = Optional.Present(600),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                )),
                Optional.Absent,
            ),
        ), cacheKey = cacheKey)
        // A null data, a null games list and an empty list all throw the same exception. When the
        // list holds several games, only the first is returned.
        return ourResponse.data?.games?.firstOrNull()
            ?: throw ApolloException("No data found in response")
    }
}
