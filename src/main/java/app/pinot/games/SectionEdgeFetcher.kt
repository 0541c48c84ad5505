package app.pinot.games

import app.graphql.queries.SectionEdgeQuery
import app.pinot.artwork.ArtworkParams
import app.pinot.model.PinotSectionData
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Fetches the section that follows a given edge of a parent element.
 */
public class SectionEdgeFetcher(
    /**
     * The graphql repository.
     */
    private val graphQLRepository: GraphQLRepository,

    /**
     * Params for the requested artwork.
     */
    private val graphQLArtworkParams: ArtworkParams,

    /**
     * The key passed to the repository along with the query.
     */
    private val requestKey: String?,

    /**
     * The edge after which the section is requested.
     */
    private val sectionEdgeId: String,

    /**
     * The parent the edges belong to.
     */
    private val parentId: String?,
) {

    /**
     * parentId may be null and is passed to the query unchanged. requestKey is used as the
     * repository cache key.
     */
    public suspend fun fetchSection(): PinotSectionData {
        val rootData = graphQLRepository.observeGraphQLResponse(
            query = SectionEdgeQuery(
                parentApiRef = parentId,
                afterEdgeApiRef = sectionEdgeId,
                primaryArtwork = graphQLArtworkParams.boxshotArtwork(),
                accentArtwork = graphQLArtworkParams.heroArtwork(),
            ),
            cacheKey = requestKey,
        )

        // A null at any step from data down to section throws ApolloException instead of returning
        // null.
        return rootData.data?.pinot?.page?.element?.section ?: throw ApolloException("No data found in response")
    }
}
