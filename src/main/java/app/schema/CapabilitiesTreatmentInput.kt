/*
 * Holds two optional input values, compares them field by field and hashes them in the same order,
 * so equal inputs hash alike.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * The parameters accept only Optional.Present, so a freshly built instance never carries
 * Optional.Absent, even though the fields are typed as Optional.
 */
public class CapabilitiesTreatmentInput(
    capabilitiesByEntityTreatment: Optional.Present<Any?>,
    maxTotalEntities: Optional.Present<Int?>,
) {
    public val capabilitiesByEntityTreatment: Optional<Any?> = capabilitiesByEntityTreatment
    public val maxTotalEntities: Optional<Int?> = maxTotalEntities

    override fun toString(): String = "PinotCapabilitiesSectionTreatmentBaseInput(" +
            "capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment, " +
            "maxTotalEntities=$maxTotalEntities)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapabilitiesTreatmentInput) return false
        if (capabilitiesByEntityTreatment != other.capabilitiesByEntityTreatment) return false
        if (maxTotalEntities != other.maxTotalEntities) return false
        return true
    }

    /**
     * Combines hashes as 31 * h(capabilitiesByEntityTreatment) + h(maxTotalEntities); hashes 2 and
     * 5 give 67.
     */
    override fun hashCode(): Int = run {
        var result = capabilitiesByEntityTreatment.hashCode()
        result = 31 * result + maxTotalEntities.hashCode()
        return result
    }
}
