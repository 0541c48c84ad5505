package app.pinot.model

/** The node of a leaderboard edge: its type name and, for an entry, the entry. */
data class NodeData(
  val typename: String,
  val entry: LeaderboardEntry,
)
