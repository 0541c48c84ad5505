package app.pinot.games

import logging.LogTag
import app.schema.CarouselCapabilities
import app.schema.CarouselInput
import app.schema.CarouselSectionInput
import app.schema.EntityKind
import app.schema.ListCapabilities
import app.schema.PinotCapabilitiesBySectionInput
import app.schema.PinotCapabilitiesEntityTreatmentBaseInput
import app.schema.PinotCapabilitiesEntityTreatmentInput
import app.schema.PinotCapabilitiesPageBaseInput
import app.schema.PinotCapabilitiesSectionBaseInput
import app.schema.SdkMenuCapabilitiesInput
import app.schema.SdkMenuInput
import app.schema.SectionCapabilitiesInput
import app.schema.SectionTreatmentInput
import com.apollographql.apollo3.api.Optional

/**
 * @see [DiscoveryHomeRequest]
 */
public class SdkMenuPageRequest private constructor(): LogTag("RequestPinotGamesSdkMenuPage") {

    /**
     * This page asks for 3 items per page, against 100 in DiscoveryHomeRequest, and has only a
     * content section.
     */
    private fun buildRequest(): SdkMenuInput {
        val pageBase = PinotCapabilitiesPageBaseInput(
            bySection = Optional.Present(PinotCapabilitiesBySectionInput(
                content = Optional.Present(buildContent()),
            )),
            pageSize = Optional.Present(3),
            numPagesToPrefetch = Optional.Present(3),
            Optional.Absent,
        )

        return SdkMenuInput(
            pinotCapabilities = Optional.Present(SdkMenuCapabilitiesInput(
                sdkMenuPageConfig = Optional.Present(pageBase),
            )),
        )
    }

    /**
     * Both treatments get separate results from buildTileRow, so they are equal but not the same
     * object.
     */
    private fun buildContent(): SectionCapabilitiesInput {
        return SectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
            treatment = Optional.Present(SectionTreatmentInput(
                list = Optional.Present(buildGameFilter()),
                carousel = Optional.Present(buildRowSection()),
            )),
        )))
    }

    private fun buildRowSection(): CarouselCapabilities {
        return CarouselCapabilities(carouselTiles = buildTileRow())
    }

    /**
     * This row has only a GAME slot, unlike DiscoveryHomeRequest, which also adds VIDEO. The rows
     * are capped at 100 slots.
     */
    private fun buildTileRow(): Optional.Present<CarouselInput> {
        val rowSize = 100
        return Optional.Present(
            CarouselInput(
                main = Optional.Present(
                    CarouselSectionInput(
                        games = Optional.Present(
                            PinotCapabilitiesEntityTreatmentInput(
                                baseConfig = Optional.Present(PinotCapabilitiesEntityTreatmentBaseInput(
                                    capabilitySlots = Optional.Present(listOf(
                                        EntityKind.GAME,
                                    ))
                                )),
                            ),
                        ),
                    ),
                ),
                slotLimit = Optional.Present(rowSize),
            ),
        )
    }
    /**
     * The list uses the same tile row as the carousel, not a separate filter.
     */
    private fun buildGameFilter(): ListCapabilities {
        return ListCapabilities(listTiles = buildTileRow())
    }
    /**
     * Like DiscoveryHomeRequest.create, this only calls buildRequest on the given instance.
     */
    public companion object {

        /**
         * @see [DiscoveryHomeRequest.create]
         */
        public fun create (request: SdkMenuPageRequest): SdkMenuInput = request.buildRequest()
    }
}
