package app.graphql.queries

data class RankLeaderboard(
  val pageState: app.pinot.model.PageInfo?,
  val entries: RankEntries?,
)
