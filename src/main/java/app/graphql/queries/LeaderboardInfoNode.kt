package app.graphql.queries

/**
 * A leaderboard, or the typename of why there is none (unknown leaderboard).
 */
class LeaderboardInfoNode(
  private val typename: String,
  private val details: LeaderboardDetails?,
) {
  fun typename(): String = typename
  fun details(): LeaderboardDetails? = details

  override fun equals(other: Any?): Boolean = other is LeaderboardInfoNode && other.typename == typename && other.details == details

  override fun hashCode(): Int = typename.hashCode() * 31 + details.hashCode()

  override fun toString(): String = "LeaderboardInfoNode(" + "typename=" + typename + ", " + "details=" + details + ")"
}
