package app.graphql.queries

data class RankNode(
  val leaderboardEntries: app.pinot.model.LeaderboardEntries?,
)
