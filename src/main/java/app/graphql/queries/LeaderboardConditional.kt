package app.graphql.queries

data class LeaderboardConditional(
  val typename: String,
  val leaderboardData: LeaderboardData?,
)
