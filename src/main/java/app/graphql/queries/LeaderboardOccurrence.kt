package app.graphql.queries

/**
 * The occurrence of a leaderboard: its time range.
 */
class LeaderboardOccurrence(
  private val timeRange: TimeRange?,
) {
  fun timeRange(): TimeRange? = timeRange

  override fun equals(other: Any?): Boolean = other is LeaderboardOccurrence && other.timeRange == timeRange

  override fun hashCode(): Int = timeRange.hashCode()

  override fun toString(): String = "LeaderboardOccurrence(" + "timeRange=" + timeRange + ")"
}
