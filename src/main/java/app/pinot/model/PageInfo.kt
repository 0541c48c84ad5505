package app.pinot.model

/**
 * Cursors may be null, but both page flags are required.
 */
data class PageInfo(
  val startCursor: String?,
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
) {
  /** The page info itself, as a page of leaderboard entries reads it (`pageInfo.node`). */
  val node: PageInfo
    get() = this
}
