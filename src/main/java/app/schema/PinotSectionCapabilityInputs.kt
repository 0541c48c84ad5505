/*
 * Capability inputs of the games home and menu page requests: the sections (content, billboard,
 * row) with their base, the list and carousel treatments with their tiles, and the entity
 * treatments per slot kind (games, videos, game billboards). Each Optional tells an omitted field
 * apart from one explicitly set to null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public data class SectionCapabilitiesInput(public val baseConfig: Optional<PinotCapabilitiesSectionBaseInput?>)

public data class BillboardSectionCapabilitiesInput(public val baseConfig: Optional<PinotCapabilitiesSectionBaseInput?>)

public data class RowSectionCapabilitiesInput(public val baseConfig: Optional<PinotCapabilitiesSectionBaseInput?>)

public data class ListCapabilities(public val listTiles: Optional<CapabilitiesTreatmentInput?>)

public data class CarouselCapabilities(public val carouselTiles: Optional<CapabilitiesTreatmentInput?>)

public data class CarouselSectionInput(
  public val games: Optional<PinotCapabilitiesEntityTreatmentInput?> = Optional.Absent,
  public val videos: Optional<VideoEntityTreatmentInput?> = Optional.Absent,
  public val gameBillboards: Optional<PinotCapabilitiesPlayGameBillboardEntityTreatmentInput?> = Optional.Absent,
)

public data class PinotCapabilitiesEntityTreatmentInput(public val baseConfig: Optional<PinotCapabilitiesEntityTreatmentBaseInput?>)

public data class VideoEntityTreatmentInput(public val baseConfig: Optional<PinotCapabilitiesEntityTreatmentBaseInput?>)
