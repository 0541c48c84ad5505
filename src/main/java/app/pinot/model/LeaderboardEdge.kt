package app.pinot.model

data class LeaderboardEdge(
  val cursor: String,
  val node: LeaderboardEntry,
)
