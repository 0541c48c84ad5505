/*
 * Holds one page of leaderboard data, pageInfo plus its edges, as Apollo fragment data, with
 * equality and hashing over both fields.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

public class LeaderboardEntries(
  public val pageInfo: PageInfo,
  public val edges: List<LeaderboardEdge>,
) : Fragment.Data {
  public override fun toString(): String = "LeaderboardEntries(pageInfo=$pageInfo, edges=$edges)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardEntries) return false
    if (pageInfo != other.pageInfo) return false
    if (edges != other.edges) return false
    return true
  }

  /**
   * Result is 31 * pageInfo.hashCode() + edges.hashCode(). A list hashes by its contents, so equal
   * entries in the same order give the same hash.
   */
  public override fun hashCode(): Int {
    var pinotResult = pageInfo.hashCode()
    pinotResult = 31 * pinotResult + edges.hashCode()
    return pinotResult
  }
}
