package app.graphql.queries

/**
 * The entries of a leaderboard page.
 */
class LeaderboardEntriesHolder(
  private val leaderboardEntries: app.pinot.model.LeaderboardEntries?,
) {
  fun leaderboardEntries(): app.pinot.model.LeaderboardEntries? = leaderboardEntries

  override fun equals(other: Any?): Boolean = other is LeaderboardEntriesHolder && other.leaderboardEntries == leaderboardEntries

  override fun hashCode(): Int = leaderboardEntries.hashCode()

  override fun toString(): String = "LeaderboardEntriesHolder(" + "leaderboardEntries=" + leaderboardEntries + ")"
}
