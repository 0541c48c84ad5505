package app.graphql.queries

import com.apollographql.apollo3.api.Query

/**
 * The data of the leaderboard queries: the leaderboard asked for.
 */
class LeaderboardInfoData(
  private val leaderboard: LeaderboardInfoNode?,
) : Query.Data {
  fun leaderboard(): LeaderboardInfoNode? = leaderboard

  override fun equals(other: Any?): Boolean = other is LeaderboardInfoData && other.leaderboard == leaderboard

  override fun hashCode(): Int = leaderboard.hashCode()

  override fun toString(): String = "LeaderboardInfoData(" + "leaderboard=" + leaderboard + ")"
}
