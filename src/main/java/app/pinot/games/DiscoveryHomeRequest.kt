package app.pinot.games

import logging.LogTag
import app.schema.BillboardCapabilitiesInput
import app.schema.BillboardSectionCapabilitiesInput
import app.schema.BillboardTreatmentInput
import app.schema.BillboardTreatmentOptionsInput
import app.schema.ButtonAction
import app.schema.ButtonTreatmentInput
import app.schema.CarouselCapabilities
import app.schema.CarouselInput
import app.schema.CarouselSectionInput
import app.schema.DiscoveryHomeInput
import app.schema.EntityKind
import app.schema.ListCapabilities
import app.schema.PinotCapabilitiesBySectionInput
import app.schema.PinotCapabilitiesEntityTreatmentBaseInput
import app.schema.PinotCapabilitiesEntityTreatmentInput
import app.schema.PinotCapabilitiesGamesSdkHomePageInput
import app.schema.PinotCapabilitiesPageBaseInput
import app.schema.PinotCapabilitiesPlayGameBillboardEntityTreatmentInput
import app.schema.PinotCapabilitiesSectionBaseInput
import app.schema.RowSectionCapabilitiesInput
import app.schema.SectionCapabilitiesInput
import app.schema.SectionTreatmentInput
import app.schema.VideoEntityTreatmentInput
import com.apollographql.apollo3.api.Optional

/**
 * Builds the [DiscoveryHomeInput] for the games discovery home page.
 */
public class DiscoveryHomeRequest private constructor(): LogTag("RequestPinotGamesDiscoveryHome") {
    /**
     * The page is built from content, billboard and row sections. The 100 page size matches the
     * 100-slot limits set on the billboard and tile rows.
     */
    private fun buildRequest(path: String): DiscoveryHomeInput {
        val pageBase = PinotCapabilitiesPageBaseInput(
            bySection = Optional.Present(PinotCapabilitiesBySectionInput(
                content = Optional.Present(buildContent()),
                billboard = Optional.Present(BillboardSectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
                    treatment = Optional.Present(SectionTreatmentInput(
                        billboard = Optional.Present(buildBillboardSection()),
                    )),
                )))),
                row = Optional.Present(RowSectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
                    treatment = Optional.Present(SectionTreatmentInput(
                        carousel = Optional.Present(CarouselCapabilities(carouselTiles = Optional.Absent)),
                    )),
                )))),
            )),
            pageSize = Optional.Present(100),
            numPagesToPrefetch = Optional.Present(3),
            Optional.Absent,
        )

        // The path given to create becomes the navigationName, unchanged.
        return DiscoveryHomeInput(
            pinotCapabilities = Optional.Present(PinotCapabilitiesGamesSdkHomePageInput(
                pageCapabilities = Optional.Present(pageBase),
            )),
            navigationName = path,
        )
    }

    /**
     * The list and carousel treatments each call buildTileRow, so each gets its own CarouselInput
     * with the same games and videos slots and the same limit.
     */
    private fun buildContent(): SectionCapabilitiesInput {
        return SectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
            treatment = Optional.Present(SectionTreatmentInput(
                list = Optional.Present(ListCapabilities(listTiles = buildTileRow())),
                carousel = Optional.Present(buildRowSection()),
            )),
        )))
    }

    /**
     * Billboard tiles only take GAME entities, up to 100 slots. Their button actions come from
     * buildBillboardConfig.
     */
    private fun buildBillboardSection(): BillboardCapabilitiesInput {
        return BillboardCapabilitiesInput(
            billboardTiles = Optional.Present(
                CarouselInput(
                    main = Optional.Present(
                        CarouselSectionInput(
                            gameBillboards = Optional.Present(PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
                                baseConfig = Optional.Present(PinotCapabilitiesEntityTreatmentBaseInput(
                                    capabilitySlots = Optional.Present(listOf(
                                        EntityKind.GAME,
                                    ))
                                )),
                                billboardConfig = Optional.Present(buildBillboardConfig()),
                            ))
                        )
                    ),
                    slotLimit = Optional.Present(100),
                ),
            ),
            Optional.Absent,
        )
    }

    private fun buildRowSection(): CarouselCapabilities {
        return CarouselCapabilities(
            carouselTiles = buildTileRow(),
        )
    }

    /**
     * Each call builds a new instance. rowSize caps the slots in every row that uses it. Unlike
     * the billboard, this row has both GAME and VIDEO slots.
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
                        videos = Optional.Present(
                            VideoEntityTreatmentInput(
                                baseConfig = Optional.Present(PinotCapabilitiesEntityTreatmentBaseInput(
                                    capabilitySlots = Optional.Present(listOf(
                                        EntityKind.VIDEO,
                                    )),
                                )),
                            ),
                        ),
                    )
                ),
                slotLimit = Optional.Present(rowSize),
            )
        )
    }

    /**
     * Builds the billboard treatment.  Only the button display actions are set; all the other
     * values are left [Optional.Absent].
     */
    private fun buildBillboardConfig(): BillboardTreatmentInput {
        // The six leading arguments are positional. Adding or reordering parameters in
        // BillboardTreatmentInput would shift which fields are Absent.
        return BillboardTreatmentInput(
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            treatmentOptions = Optional.Present(
                BillboardTreatmentOptionsInput(
                    buttonOptions = Optional.Present(
                        ButtonTreatmentInput(
                            // The supported display actions
                            displayActions = Optional.Present(listOf(
                                ButtonAction.NAVIGATE_TO_ACHIEVEMENTS,
                                ButtonAction.START_GAME,
                                ButtonAction.RESUME_GAME,
                            )),
                        ),
                    ),
                )
            ),
        )
    }
    /**
     * The constructor is private, so the instance passed here can only be made inside this class.
     * create just delegates to that instance's buildRequest.
     */
    public companion object {
        public fun create (home: DiscoveryHomeRequest, path: String): DiscoveryHomeInput = home.buildRequest(path)
    }
}
