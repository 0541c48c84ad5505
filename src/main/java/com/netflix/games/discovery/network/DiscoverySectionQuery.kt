package com.netflix.games.discovery.network

import app.graphql.queries.SectionEdgeQuery
import app.pinot.artwork.ArtworkParams
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import status.NativeErrorCode

/** Fetches, as the profile [profileGuid], the discovery section after the edge [sectionEdgeId] of [parentId]. */
class DiscoverySectionQuery(
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkParams,
    private val profileGuid: String,
    private val sectionEdgeId: String,
    private val parentId: String,
) {
    /** A failed request or an answer with no section is a Failure. */
    suspend fun fetchSection(): DiscoveryNetwork.DiscoverySectionResult = try {
        val response = graphQLRepository.execute(SectionEdgeQuery(
            parentApiRef = parentId,
            afterEdgeApiRef = sectionEdgeId,
            primaryArtwork = graphQLArtworkParams.boxshotArtwork(),
            accentArtwork = graphQLArtworkParams.heroArtwork(),
        ), profileGuid)
        response.data?.pinot?.page?.element?.section?.let { DiscoveryNetwork.DiscoverySectionResult.Success(it) }
            ?: DiscoveryNetwork.DiscoverySectionResult.Failure(NativeErrorCode.ERROR_INTERNAL, response.errors?.firstOrNull()?.message)
    } catch (e: ApolloException) {
        DiscoveryNetwork.DiscoverySectionResult.Failure(NativeErrorCode.ERROR_NETWORK, e.message)
    }
}
