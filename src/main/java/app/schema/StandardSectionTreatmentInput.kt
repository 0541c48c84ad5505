/*
 * Wraps an optional CapabilitiesTreatmentInput as base, delegating equality and hashing to
 * that Optional wrapper.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * Only Optional.Present is accepted, so base is always present after construction, though its
 * content may be null.
 */
public class StandardSectionTreatmentInput(
    base: Optional.Present<CapabilitiesTreatmentInput?>,
) {
    public val base: Optional<CapabilitiesTreatmentInput?> = base

    override fun toString(): String = "PinotCapabilitiesStandardSectionTreatmentInput(" +
            "base=$base)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()
}
