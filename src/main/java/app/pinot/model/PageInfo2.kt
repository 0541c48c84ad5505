package app.pinot.model

import com.apollographql.apollo3.api.Fragment

/**
 * Pagination cursors and page flags, stored as public JVM fields.
 */
data class PageInfo2(
  @JvmField val startCursor: String?,
  @JvmField val endCursor: String?,
  @JvmField val hasNextPage: Boolean,
  @JvmField val hasPreviousPage: Boolean,
) : Fragment.Data {
  /**
   * Mixes fields in flag-then-cursor order with factor 31, null cursors adding 0; both flags false
   * and no cursors gives 38040224.
   */
  override fun hashCode(): Int {
    var result = hasNextPage.hashCode()
    result = result * 31 + hasPreviousPage.hashCode()
    result = result * 31 + (startCursor?.hashCode() ?: 0)
    result = result * 31 + (endCursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
}
