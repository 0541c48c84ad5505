/*
 * Builds the request options for the games SDK menu page. It follows the same nesting as
 * DiscoveryHomeRequest, but sends no path, no billboard or row section, and no video slot. The
 * content section's list, from buildGameFilter, and its carousel, from buildRowSection, each get
 * their own games-only tile row from buildTileRow, capped at 100 entities. The page allows at most
 * 3 sections and a viewport 3.0 boxshots wide. The class keeps no state, and create runs a given
 * instance's buildRequest.
 */
package app.pinot.games

import logging.LogTag
import app.schema.CarouselCapabilities
import app.schema.CapabilitiesTreatmentInput
import app.schema.CarouselSectionInput
import app.schema.EntityKind
import app.schema.ListCapabilities
import app.schema.PinotCapabilitiesBySectionInput
import app.schema.PinotCapabilitiesEntityTreatmentBaseInput
import app.schema.GamesSdkRequestOptionsInput
import app.schema.PinotCapabilitiesEntityTreatmentInput
import app.schema.PinotCapabilitiesGamesSdkPageInput
import app.schema.PinotCapabilitiesPageBaseInput
import app.schema.PinotCapabilitiesSectionBaseInput
import app.schema.SectionCapabilitiesInput
import app.schema.SectionTreatmentInput
import com.apollographql.apollo3.api.Optional

/**
 * @see [DiscoveryHomeRequest]
 */
public class SdkMenuPageRequest internal constructor(): LogTag("RequestPinotGamesSdkMenuPage") {

    /**
     * Takes no input, so every call builds a tree shaped the same way.
     */
    private fun buildRequest(): GamesSdkRequestOptionsInput {
        // This page allows 3 sections, where DiscoveryHomeRequest allows 100. The trailing
        // positional Optional.Absent fills the third parameter, because the two named arguments
        // before it sit in their own positions.
        val pageBase = PinotCapabilitiesPageBaseInput(
            capabilitiesBySection = Optional.Present(PinotCapabilitiesBySectionInput(
                content = Optional.Present(buildContent()),
            )),
            maxTotalSections = Optional.Present(3),
            viewportWidthInBoxshots = Optional.Present(3.0),
            Optional.Absent,
        )

        // Unlike the discovery home request, this input is given no path.
        return GamesSdkRequestOptionsInput(
            pageCapabilities = Optional.Present(PinotCapabilitiesGamesSdkPageInput(
                base = Optional.Present(pageBase),
            )),
        )
    }

    private fun buildContent(): SectionCapabilitiesInput {
        // buildGameFilter and buildRowSection each call buildTileRow, so the list and the carousel
        // hold separate but identical treatments.
        return SectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
            capabilitiesBySectionTreatment = Optional.Present(SectionTreatmentInput(
                list = Optional.Present(buildGameFilter()),
                carousel = Optional.Present(buildRowSection()),
            )),
        )))
    }

    private fun buildRowSection(): CarouselCapabilities {
        return CarouselCapabilities(carouselTiles = buildTileRow())
    }

    /**
     * Only the games slot is set, so tiles in this menu declare GAME entities alone, with no
     * videos slot.
     */
    private fun buildTileRow(): Optional.Present<CapabilitiesTreatmentInput> {
        val rowSize = 100
        return Optional.Present(
            CapabilitiesTreatmentInput(
                capabilitiesByEntityTreatment = Optional.Present(
                    CarouselSectionInput(
                        games = Optional.Present(
                            PinotCapabilitiesEntityTreatmentInput(
                                baseConfig = Optional.Present(PinotCapabilitiesEntityTreatmentBaseInput(
                                    canHandleEntityKinds = Optional.Present(listOf(
                                        EntityKind.GAME,
                                    ))
                                )),
                            ),
                        ),
                    ),
                ),
                maxTotalEntities = Optional.Present(rowSize),
            ),
        )
    }
    /**
     * Wraps a new tile row as the list's tiles. It matches what buildRowSection does for the
     * carousel.
     */
    private fun buildGameFilter(): ListCapabilities {
        return ListCapabilities(listTiles = buildTileRow())
    }
    /**
     * As with the discovery request, the internal constructor means the instance passed to create
     * can only be made inside this module.
     */
    public companion object {

        /**
         * @see [DiscoveryHomeRequest.create]
         */
        public fun create (request: SdkMenuPageRequest): GamesSdkRequestOptionsInput = request.buildRequest()
    }
}
