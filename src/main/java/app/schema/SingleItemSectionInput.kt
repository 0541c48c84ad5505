/*
 * Wraps one optional StandardSectionTreatmentInput as base, with equality and hashing delegated to
 * that Optional wrapper.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * The base parameter accepts only Optional.Present, so a constructed instance always holds a
 * present value, which may itself be null.
 */
public class SingleItemSectionInput(
    base: Optional.Present<StandardSectionTreatmentInput?>,
) {
    public val base: Optional<StandardSectionTreatmentInput?> = base

    override fun toString(): String = "PinotCapabilitiesSingleItemSectionInput(" +
            "base=$base)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleItemSectionInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()
}
