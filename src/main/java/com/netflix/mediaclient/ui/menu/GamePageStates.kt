package com.netflix.mediaclient.ui.menu

import app.pinot.model.Edge2
import app.pinot.model.EntityEdge
import app.pinot.model.Section
import app.pinot.model.Section2
import app.pinot.model.SectionPage
import app.pinot.model.TrackingInfo3
import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.games.discovery.network.DiscoveryNetwork

/** The state of a loaded games page: one section per row of the page, each with the games of its tiles. */
internal fun buildNewGamePageStateAsync(result: DiscoveryNetwork.DiscoveryPageResult.Success): GamePageState {
    val requestId = result.result.summary.trackingInfo?.requestId ?: ""
    val sections = result.result.sections?.edges.orEmpty().mapIndexedNotNull { row, edge ->
        edge.node?.toGameSection(requestId, edge.cursor, row, emptyList())
    }
    return GamePageState(GamePage(result.result.summary.id, requestId), LoadingState.IDLE, sections.map { GameSectionState(it) })
}

/**
 * The sections after more games of the section at [targetedSectionCursor] came: its games so far, then the new
 * ones, ranked after them; the other sections stay as they are.
 */
internal fun updateTargetGameSectionStatesAsync(
    requestId: String,
    targetedSectionCursor: String,
    response: DiscoveryNetwork.DiscoverySectionResult.Success,
    targetedSectionIndex: Int,
    currentGameSectionsStates: List<GameSectionState>,
): List<GameSectionState> = currentGameSectionsStates.map { state ->
    val more = response.result.pinotCarouselSection
    if (state.data.sectionCursor != targetedSectionCursor || more == null) {
        state
    } else {
        GameSectionState(more.toGameSection(requestId, targetedSectionCursor, targetedSectionIndex, state.data.games))
    }
}

/** A page state as BuildNewGamePageState names its parts. */
internal fun GamePageState(sectionsLoadingState: LoadingState, page: GamePage? = null, sections: List<GameSectionState> = emptyList()) =
    GamePageState(page, sectionsLoadingState, sections)

// The names BuildNewGamePageState reads a page under: its tracking info (whose id is the request's), its rails.
internal val SectionPage.trackingInfo get() = summary.trackingInfo
internal val TrackingInfo3.pinotGamesSdkPageTrackingInfoFragment get() = this
internal val TrackingInfo3.pageId get() = requestId
internal val SectionPage.sectionList get() = sections
internal val Section.sections get() = edges
internal val Edge2.sectionInfo get() = this
internal val Edge2.section2 get() = node
internal val Edge2.id get() = cursor

internal fun Section2.toGameSection(requestId: String, sectionCursor: String, row: Int, before: List<GraphQLGame>): GameSection {
    val games = entities?.edges.orEmpty().mapIndexedNotNull { rank, edge ->
        edge.toGame(GameTrackingInfo(requestId, id, row, before.size + rank, loggingData?.trackId))
    }
    return GameSection(id, sectionCursor, displayString, before + games, entities?.pageInfo?.endCursor, entities?.pageInfo?.hasNextPage == true)
}

/** A tile's game: the one its press opens, in the store when the tile names an app; none for other tiles. */
private fun EntityEdge.toGame(trackingInfo: GameTrackingInfo): GraphQLGame? {
    val onPress = node?.tileData?.onPress ?: return null
    val gameId = (onPress.appStoreAction?.id ?: onPress.netflixAction?.id)?.toIntOrNull() ?: return null
    val app = onPress.appStoreAction?.packageName?.let { GraphQLGame.AndroidDetails(GraphQLGame.App(it)) }
    return GraphQLGame(gameId, cursor, trackingInfo, app, imageUrl = node.tileData.unifiedEntity?.contextualArtwork?.artwork?.url)
}
