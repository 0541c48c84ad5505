/*
 * Wraps one optional value as an input object whose equality, hash and string form depend only on
 * that value.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public class PinotCapabilitiesAppIconEntityTreatmentInput(
  base: Optional.Present<*>,
) {
  /**
   * Kept as Optional<*>, but the constructor takes only Optional.Present, so callers cannot pass
   * an absent value.
   */
  public val base: Optional<*> = base

  override fun toString(): String = "PinotCapabilitiesAppIconEntityTreatmentInput(base=$base)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesAppIconEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()
}
