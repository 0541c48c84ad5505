/*
 * Input with one Optional field that the constructor forces to be Present, though the wrapped
 * value may be null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public class PinotCapabilitiesSectionBaseInput(
  capabilitiesBySectionTreatment: Optional.Present<SectionTreatmentInput?>,
) {
  /**
   * Widened to Optional on storage; equality, hash and printing all rely on this single field
   * alone.
   */
  public val capabilitiesBySectionTreatment: Optional<SectionTreatmentInput?> =
      capabilitiesBySectionTreatment

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesSectionBaseInput) return false
    if (capabilitiesBySectionTreatment != other.capabilitiesBySectionTreatment) return false
    return true
  }

  public override fun hashCode(): Int =
      capabilitiesBySectionTreatment.hashCode()

  public override fun toString(): String =
      "PinotCapabilitiesSectionBaseInput(capabilitiesBySectionTreatment=$capabilitiesBySectionTreatment)"
}
