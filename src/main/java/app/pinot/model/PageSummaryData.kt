/*
 * Holds page summary fragment data: a required id, an untyped expiresTime, and optional version,
 * session, display and tracking values.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class PageSummaryData(
    val expiresTime: Any?,
    val id: String,
    val version: String?,
    val sessionId: String?,
    val displayString: String?,
    val trackingInfo: TrackingInfo3?
) : Fragment.Data {
    /**
     * toString uses the label PinotSectionListPageSummary.
     */
    override fun toString(): String =
        "PinotSectionListPageSummary(expiresTime=$expiresTime, id=$id, version=$version, sessionId=$sessionId" +
            ", displayString=$displayString, trackingInfo=$trackingInfo)"
}
