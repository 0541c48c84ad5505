/*
 * Input with two Optional fields whose constructor accepts only Optional.Present, so both fields
 * are always present, though either may wrap null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * Parameters are typed Optional.Present, so callers cannot pass Optional.Absent here.
 */
public class  PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(
  `base`: Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>,
  capabilitiesByButton: Optional.Present<PinotCapabilitiesByButtonInput?>,
) {
  /**
   * Stored under the wider Optional type, so readers see it as any Optional even though it is
   * always Present.
   */
  public val `base`: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = base

  public val capabilitiesByButton: Optional<PinotCapabilitiesByButtonInput?> =
      capabilitiesByButton

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPlayGameBillboardEntityTreatmentInput) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * With field hashes a and b the result is a*31+b, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    return result
  }

  public override fun toString(): String =
      "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
