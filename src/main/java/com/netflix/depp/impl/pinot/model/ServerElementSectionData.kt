package com.netflix.depp.impl.pinot.model

import app.pinot.model.AppIconRef
import app.pinot.model.ArtworkRef
import app.pinot.model.EntityComponents
import app.pinot.model.GameSummary2
import app.pinot.model.Section2
import app.pinot.model.StandardBoxShotRef
import app.pinot.model.TreatmentRef
import app.schema.DetailsPageType
import app.strings.ServerElement
import com.netflix.games.discovery.models.GameTrackingInfo

/** A section of a server-driven page, at row [rowIndex] of the page; [optionalKey] keys it in a list. */
sealed class ServerElementSectionData(
    val section: Section2,
    val requestId: String,
    val rowIndex: Int,
    val optionalKey: String?,
    val loggingElementCount: Int?,
) : ServerElement {
    override val data: Section2 get() = section

    /** A section of entities under [titleText]. */
    sealed class TitledSectionData(section: Section2, requestId: String, rowIndex: Int, optionalKey: String?, loggingElementCount: Int?,
        val titleText: String?) : ServerElementSectionData(section, requestId, rowIndex, optionalKey, loggingElementCount) {
        /**
         * The section's app-icon tiles as entities, ranked by their place in the section and tracked at its row: the
         * game the tile opens (its unified id the tile's cursor, as the menu has it) and its artwork.
         */
        fun items(): List<ServerElementEntityData> = section.entities?.edges.orEmpty().mapIndexedNotNull { rank, edge ->
            val tile = edge.node?.tileData ?: return@mapIndexedNotNull null
            val gameId = (tile.onPress?.appStoreAction?.id ?: tile.onPress?.netflixAction?.id)?.toIntOrNull()
            val game = gameId?.let { TreatmentRef(tile.__typename, GameSummary2(it, DetailsPageType.UNKNOWN__, edge.cursor, null, null), null) }
            val icon = tile.unifiedEntity?.contextualArtwork?.artwork?.let { StandardBoxShotRef(ArtworkRef(tile.__typename, it)) }
            ServerElementEntityData.AppIconEntityData(EntityComponents(tile.__typename, AppIconRef(game, null, icon), null, null, null),
                GameTrackingInfo(requestId, section.id, rowIndex, rank, section.loggingData?.trackId), rank)
        }
    }

    class GallerySectionData(section: Section2, requestId: String, rowIndex: Int, optionalKey: String?, loggingElementCount: Int?,
        titleText: String?) : TitledSectionData(section, requestId, rowIndex, optionalKey, loggingElementCount, titleText)

    class CarouselSectionData(section: Section2, requestId: String, rowIndex: Int, optionalKey: String?, loggingElementCount: Int?,
        titleText: String?) : TitledSectionData(section, requestId, rowIndex, optionalKey, loggingElementCount, titleText)

    class ListSectionData(section: Section2, requestId: String, rowIndex: Int, optionalKey: String?, loggingElementCount: Int?,
        titleText: String?) : TitledSectionData(section, requestId, rowIndex, optionalKey, loggingElementCount, titleText)

    class SingleItemSectionData(section: Section2, requestId: String, rowIndex: Int, optionalKey: String?, loggingElementCount: Int?) :
        ServerElementSectionData(section, requestId, rowIndex, optionalKey, loggingElementCount)

    class ZeroItemsSectionData(section: Section2, requestId: String, rowIndex: Int, optionalKey: String?, loggingElementCount: Int?) :
        ServerElementSectionData(section, requestId, rowIndex, optionalKey, loggingElementCount)
}
