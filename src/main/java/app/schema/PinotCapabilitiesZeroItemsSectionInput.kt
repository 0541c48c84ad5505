/*
 * Wraps one Optional value, which must be Present at construction, and stores it as Optional<*>.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * toString, equals and hashCode all delegate to base alone.
 */
class PinotCapabilitiesZeroItemsSectionInput(base: Optional.Present<*>) {
  val base: Optional<*> = base

  override fun toString(): String = "PinotCapabilitiesZeroItemsSectionInput(" +
      "base=$base)"

  override fun equals(other: Any?): Boolean = if (this === other) {
    true
  } else {
    other is PinotCapabilitiesZeroItemsSectionInput &&
        base == other.base
  }

  override fun hashCode(): Int = base.hashCode()
}
