package com.netflix.games.discovery.uiInfra.api

import app.graphql.queries.GameMedia
import app.pinot.model.PinotSectionData
import com.netflix.games.discovery.network.DiscoveryNetwork
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

/** The games pages, sections, details and media that the menu and discovery screens show, asked as the current profile. */
interface DiscoveryRepo {
    suspend fun getGameDetail(gameId: Int): Game

    suspend fun getGameSection(sectionEdgeId: String, parentId: String): PinotSectionData

    suspend fun getGameMedia(gameId: String, mediaId: String): GameMedia

    suspend fun getDiscoveryPage(): DiscoveryNetwork.DiscoveryPageResult

    suspend fun getDiscoverySection(sectionEdgeId: String, parentId: String): DiscoveryNetwork.DiscoverySectionResult

    /** The games menu's page. */
    suspend fun loadGamePage(): DiscoveryNetwork.DiscoveryPageResult
}
