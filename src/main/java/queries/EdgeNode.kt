package queries

data class EdgeNode(
  val typename: String,
  val entries: app.pinot.model.LeaderboardEntries?,
)
