/*
 * Carries optional page capabilities for a request, comparing and hashing instances solely through
 * that one Optional field.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * The constructor takes only Optional.Present, so pageCapabilities is never Absent here, though
 * the wrapped value may be null.
 */
public class GamesSdkRequestOptionsInput(
    pageCapabilities: Optional.Present<PinotCapabilitiesGamesSdkPageInput?>,
) {
    public val pageCapabilities: Optional<PinotCapabilitiesGamesSdkPageInput?> = pageCapabilities

    override fun toString(): String = "PinotGamesSdkRequestOptionsInput(" +
            "pageCapabilities=$pageCapabilities)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamesSdkRequestOptionsInput) return false
        if (pageCapabilities != other.pageCapabilities) return false
        return true
    }

    override fun hashCode(): Int = pageCapabilities.hashCode()
}
