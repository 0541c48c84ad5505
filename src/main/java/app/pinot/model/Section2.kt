/*
 * Holds one carousel section as Apollo fragment data, and its toString prints it under a fragment
 * name instead of the class name.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

/**
 * Only __typename and id are non-null; the other four properties may be null.
 */
data class Section2(
    val __typename: String,
    val id: String,
    val displayString: String?,
    val loggingData: LoggingData?,
    val sectionTreatment: SectionTreatment2?,
    val entities: app.pinot.model.Connection?
) : Fragment.Data {
    // Reports the fragment under its schema name
    override fun toString(): String =
        "PinotCarouselSectionFragment(__typename=" + __typename + ", id=" + id + ", displayString=" +
            displayString + ", loggingData=" + loggingData + ", sectionTreatment=" + sectionTreatment +
            ", entities=" + entities + ")"
}
