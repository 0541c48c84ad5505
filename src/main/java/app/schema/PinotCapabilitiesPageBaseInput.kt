/*
 * Immutable input of four Apollo Optional fields, with value equality, hashing and printing built
 * from all four.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * Each field can be Absent, Present(null) or Present(value), so callers choose between omitting a
 * field and sending an explicit null.
 */
public class PinotCapabilitiesPageBaseInput(
  public val capabilitiesBySection: Optional<PinotCapabilitiesBySectionInput?>,
  public val maxTotalSections: Optional<Int?>,
  public val viewportWidthInBoxshots: Optional<Double?>,
  public val canSupportForcedRefresh: Optional<Boolean?>,
) {
  /**
   * Two inputs are equal only when every Optional matches, so an Absent field and a Present(null)
   * field count as different.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPageBaseInput) return false
    if (capabilitiesBySection != other.capabilitiesBySection) return false
    if (maxTotalSections != other.maxTotalSections) return false
    if (viewportWidthInBoxshots != other.viewportWidthInBoxshots) return false
    if (canSupportForcedRefresh != other.canSupportForcedRefresh) return false
    return true
  }

  /**
   * Combines the field hashes in declaration order as ((a*31+b)*31+c)*31+d, wrapping on Int
   * overflow, so equal inputs always hash alike.
   */
  public override fun hashCode(): Int {
    var result = capabilitiesBySection.hashCode()
    result = 31 * result + maxTotalSections.hashCode()
    result = 31 * result + viewportWidthInBoxshots.hashCode()
    result = 31 * result + canSupportForcedRefresh.hashCode()
    return result
  }

  public override fun toString(): String =
      "PinotCapabilitiesPageBaseInput(capabilitiesBySection=$capabilitiesBySection, maxTotalSections=$maxTotalSections, viewportWidthInBoxshots=$viewportWidthInBoxshots, canSupportForcedRefresh=$canSupportForcedRefresh)"
}
