/*
 * Input naming, per section treatment (list, carousel, billboard), what a section can render;
 * each Optional tells an omitted field apart from one explicitly set to null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public data class SectionTreatmentInput(
  public val list: Optional<ListCapabilities?> = Optional.Absent,
  public val carousel: Optional<CarouselCapabilities?> = Optional.Absent,
  public val billboard: Optional<PinotCapabilitiesBillboardSectionTreatmentInput?> = Optional.Absent,
)
