/*
 * Models three kinds of server-supplied entities, each a render element carrying its raw
 * components, the section metadata it sits in, and its rank within that section. Each kind lazily
 * builds a VideoTrackingInfo on first access by passing itself to an overloaded private helper.
 * The helper pulls ids from the entity's artwork or game data and position from the section
 * metadata. It yields null when the required summary is absent, so tracking info is optional.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import elements.SectionMetadata
import app.strings.RenderElement
import app.pinot.model.EntityComponents
import app.tracking.VideoTrackingInfo

public sealed interface ServerElementEntityData : RenderElement {

    private companion object {
        /**
         * Returns null as soon as any link from the box shot to its video summary data is missing;
         * the image key may still be null on its own while tracking info is produced.
         */
        private fun buildTrackingInfo(entity: BoxArtEntityData): TrackingInfo? {
            val videoSummary = entity.data.boxShot
                ?.unifiedEntity
                ?.imageMeta
                ?.videoSummaryData
                ?: return null
            return VideoTrackingInfo(
                videoId = videoSummary.videoId,
                unifiedEntityId = videoSummary.unifiedEntityId,
                requestId = entity.sectionMetadata.requestId,
                rank = entity.rank,
                row = entity.sectionMetadata.row,
                trackId = entity.sectionMetadata.trackId,
                imageKey = entity.data.boxShot
                    ?.contextualArtwork
                    ?.artwork
                    ?.key
            )
        }

        /**
         * Game entities reuse VideoTrackingInfo with the game id in the videoId slot; the image
         * key comes from the app icon's image source.
         */
        private fun buildTrackingInfo(entity: AppIconEntityData): TrackingInfo? {
            val game = entity.data.appIcon
                ?.unifiedEntity
                ?.gameSummary
                ?: return null
            return VideoTrackingInfo(
                videoId = game.gameId,
                unifiedEntityId = game.unifiedEntityId,
                requestId = entity.sectionMetadata.requestId,
                rank = entity.rank,
                row = entity.sectionMetadata.row,
                trackId = entity.sectionMetadata.trackId,
                imageKey = entity.data.appIcon
                    ?.contextualArtwork
                    ?.icon
                    ?.imageSource
                    ?.key
            )
        }

        /**
         * Same extraction as the BoxArtEntityData overload, kept separate because overloads are
         * resolved by the static entity type.
         */
        private fun buildTrackingInfo(entity: StandardBoxArtEntityData): TrackingInfo? {
            val videoSummary = entity.data.boxShot
                ?.unifiedEntity
                ?.imageMeta
                ?.videoSummaryData
                ?: return null
            return VideoTrackingInfo(
                videoId = videoSummary.videoId,
                unifiedEntityId = videoSummary.unifiedEntityId,
                requestId = entity.sectionMetadata.requestId,
                rank = entity.rank,
                row = entity.sectionMetadata.row,
                trackId = entity.sectionMetadata.trackId,
                imageKey = entity.data.boxShot
                    ?.contextualArtwork
                    ?.artwork
                    ?.key
            )
        }
    }

    public data class AppIconEntityData(
        override val data: EntityComponents,
        internal val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        /**
         * Computed once on first read and then cached; data classes leave body properties out of
         * equals and hashCode, so this value never affects equality.
         */
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }
    }

    public data class BoxArtEntityData(
        override val data: EntityComponents,
        internal val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        val trackingInfo: TrackingInfo? by lazy {
            buildTrackingInfo(this)
        }
    }

    public data class StandardBoxArtEntityData(
        override val data: EntityComponents,
        internal val sectionMetadata: SectionMetadata,
        val rank: Int
    ) : ServerElementEntityData {
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }
    }
}
