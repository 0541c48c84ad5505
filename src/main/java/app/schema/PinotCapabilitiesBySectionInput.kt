/*
 * Every field defaults to Optional.Absent, so callers name only the fields they need.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * The three object fields also accept Present(null), distinct from Absent; the five strings cannot
 * be null.
 */
data class PinotCapabilitiesBySectionInput(
  val pinotCarousel: Optional<String> = Optional.Absent,
  val pinotGallery: Optional<String> = Optional.Absent,
  val pinotList: Optional<String> = Optional.Absent,
  val pinotSingleItem: Optional<String> = Optional.Absent,
  val pinotZeroItems: Optional<String> = Optional.Absent,
  val content: Optional<SectionCapabilitiesInput?> = Optional.Absent,
  val billboard: Optional<BillboardSectionCapabilitiesInput?> = Optional.Absent,
  val row: Optional<RowSectionCapabilitiesInput?> = Optional.Absent,
)
