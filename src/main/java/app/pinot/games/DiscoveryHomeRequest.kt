/*
 * Assembles the capability options for requesting the games discovery home page, along with a page
 * path supplied by the caller. buildRequest is the root. It nests a content section from
 * buildContent, a billboard section from buildBillboardSection, and a row section whose carousel
 * declares no tile capabilities. It then caps the page at 100 sections and a viewport 3.0 boxshots
 * wide. buildContent and buildRowSection take their tiles from buildTileRow, and the billboard's
 * buttons come from buildBillboardConfig. The class keeps no state, so every call builds a new
 * object tree, reached from outside only through create.
 */
package app.pinot.games

import logging.LogTag
import app.schema.BillboardSectionCapabilitiesInput
import app.schema.ButtonAction
import app.schema.CarouselCapabilities
import app.schema.CapabilitiesTreatmentInput
import app.schema.CarouselSectionInput
import app.schema.EntityKind
import app.schema.ListCapabilities
import app.schema.PinotCapabilitiesBillboardSectionTreatmentInput
import app.schema.PinotCapabilitiesButtonBaseInput
import app.schema.PinotCapabilitiesByButtonInput
import app.schema.PinotCapabilitiesBySectionInput
import app.schema.PinotCapabilitiesEntityTreatmentBaseInput
import app.schema.PinotCapabilitiesEntityTreatmentInput
import app.schema.PinotCapabilitiesGamesSdkHomePageInput
import app.schema.PinotCapabilitiesHawkinsButtonInput
import app.schema.PinotCapabilitiesPageBaseInput
import app.schema.PinotCapabilitiesPlayGameBillboardEntityTreatmentInput
import app.schema.PinotCapabilitiesSectionBaseInput
import app.schema.PinotGamesSdkHomeRequestOptionsInput
import app.schema.RowSectionCapabilitiesInput
import app.schema.SectionCapabilitiesInput
import app.schema.SectionTreatmentInput
import app.schema.VideoEntityTreatmentInput
import com.apollographql.apollo3.api.Optional

/**
 * Builds the [PinotGamesSdkHomeRequestOptionsInput] for the games discovery home page.
 */
public class DiscoveryHomeRequest internal constructor(): LogTag("RequestPinotGamesDiscoveryHome") {
    /**
     * The path is the only input. Two calls with the same path build separate trees made in the
     * same way.
     */
    private fun buildRequest(path: String): PinotGamesSdkHomeRequestOptionsInput {
        // The trailing positional Optional.Absent fills the third parameter. Kotlin accepts it
        // after named arguments only because maxTotalSections and viewportWidthInBoxshots sit in
        // their own parameter positions, so reordering those parameters would break the call or
        // move the Absent.
        val pageBase = PinotCapabilitiesPageBaseInput(
            capabilitiesBySection = Optional.Present(PinotCapabilitiesBySectionInput(
                content = Optional.Present(buildContent()),
                billboard = Optional.Present(BillboardSectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
                    capabilitiesBySectionTreatment = Optional.Present(SectionTreatmentInput(
                        billboard = Optional.Present(buildBillboardSection()),
                    )),
                )))),
                row = Optional.Present(RowSectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
                    capabilitiesBySectionTreatment = Optional.Present(SectionTreatmentInput(
                        carousel = Optional.Present(CarouselCapabilities(carouselTiles = Optional.Absent)),
                    )),
                )))),
            )),
            maxTotalSections = Optional.Present(100),
            viewportWidthInBoxshots = Optional.Present(3.0),
            Optional.Absent,
        )

        // The path given to create is sent as the page path, unchanged.
        return PinotGamesSdkHomeRequestOptionsInput(
            pageCapabilities = Optional.Present(PinotCapabilitiesGamesSdkHomePageInput(
                base = Optional.Present(pageBase),
            )),
            path = path,
        )
    }

    /**
     * The list and carousel treatments each call buildTileRow, so each gets its own
     * CapabilitiesTreatmentInput with the same games and videos slots and the same limit.
     */
    private fun buildContent(): SectionCapabilitiesInput {
        // In this file, only the content section's carousel carries tile capabilities. The row
        // section built in buildRequest passes carouselTiles as Optional.Absent.
        return SectionCapabilitiesInput(baseConfig = Optional.Present(PinotCapabilitiesSectionBaseInput(
            capabilitiesBySectionTreatment = Optional.Present(SectionTreatmentInput(
                list = Optional.Present(ListCapabilities(listTiles = buildTileRow())),
                carousel = Optional.Present(buildRowSection()),
            )),
        )))
    }

    /**
     * Declares that the billboard section shows game billboards only, with button capabilities
     * taken from buildBillboardConfig.
     */
    private fun buildBillboardSection(): PinotCapabilitiesBillboardSectionTreatmentInput {
        // The entity cap of 100 matches the cap set by buildTileRow. The trailing positional
        // Optional.Absent leaves the second parameter unset.
        return PinotCapabilitiesBillboardSectionTreatmentInput(
            base = Optional.Present(
                CapabilitiesTreatmentInput(
                    capabilitiesByEntityTreatment = Optional.Present(
                        CarouselSectionInput(
                            gameBillboards = Optional.Present(PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
                                base = Optional.Present(PinotCapabilitiesEntityTreatmentBaseInput(
                                    canHandleEntityKinds = Optional.Present(listOf(
                                        EntityKind.GAME,
                                    ))
                                )),
                                capabilitiesByButton = Optional.Present(buildBillboardConfig()),
                            ))
                        )
                    ),
                    maxTotalEntities = Optional.Present(100),
                ),
            ),
            Optional.Absent,
        )
    }

    /**
     * Wraps a new tile row as the carousel's tiles. It is used only for the content section, not
     * for the row section in buildRequest.
     */
    private fun buildRowSection(): CarouselCapabilities {
        return CarouselCapabilities(
            carouselTiles = buildTileRow(),
        )
    }

    /**
     * The return type is Optional.Present rather than Optional, so the result can be passed
     * straight to parameters expecting an Optional, such as listTiles and carouselTiles. The games
     * slot accepts only GAME entities and the videos slot only VIDEO entities.
     */
    private fun buildTileRow(): Optional.Present<CapabilitiesTreatmentInput> {
        // This is the most entities one treatment may hold. Both the list and the carousel in the
        // content section get their own copy with this same cap of 100.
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
                        videos = Optional.Present(
                            VideoEntityTreatmentInput(
                                baseConfig = Optional.Present(PinotCapabilitiesEntityTreatmentBaseInput(
                                    canHandleEntityKinds = Optional.Present(listOf(
                                        EntityKind.VIDEO,
                                    )),
                                )),
                            ),
                        ),
                    )
                ),
                maxTotalEntities = Optional.Present(rowSize),
            )
        )
    }

    /**
     * Builds the billboard treatment.  Only the button display actions are set; all the other
     * values are left [Optional.Absent].
     */
    private fun buildBillboardConfig(): PinotCapabilitiesByButtonInput {
        // The six leading arguments are positional. Adding or reordering parameters in
        // PinotCapabilitiesByButtonInput would shift which fields are Absent.
        return PinotCapabilitiesByButtonInput(
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            pinotHawkins = Optional.Present(
                PinotCapabilitiesHawkinsButtonInput(
                    base = Optional.Present(
                        PinotCapabilitiesButtonBaseInput(
                            // The supported display actions
                            canHandleActions = Optional.Present(listOf(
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
     * create just delegates to the given instance's buildRequest.
     */
    public companion object {
        /**
         * The constructor is internal, so only code in the same module can make the instance
         * passed here. create runs that instance's private buildRequest, which the companion can
         * reach from inside the class.
         */
        public fun create (home: DiscoveryHomeRequest, path: String): PinotGamesSdkHomeRequestOptionsInput = home.buildRequest(path)
    }
}
