/*
 * Holds two optional input values with value semantics, so equality, hashing and toString each use
 * both fields in the same order.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public class PinotCapabilitiesBillboardSectionTreatmentInput(
  public val base: Optional<*>,
  public val canHandleHiddenEntities: Optional<*>,
) {
  override fun toString(): String = "PinotCapabilitiesBillboardSectionTreatmentInput(base=$base, canHandleHiddenEntities=$canHandleHiddenEntities)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesBillboardSectionTreatmentInput) return false
    if (base != other.base) return false
    if (canHandleHiddenEntities != other.canHandleHiddenEntities) return false
    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // This combines the hashes with a multiplier of 31, so equal pairs always hash alike. For
    // example, field hashes of 2 and 5 give 31*2+5 = 67.
    result = 31 * result + (canHandleHiddenEntities.hashCode())
    return result
  }
}
