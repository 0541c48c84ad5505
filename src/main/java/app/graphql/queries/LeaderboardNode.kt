package app.graphql.queries

data class LeaderboardNode(
  val __typename: String,
  val leaderboardFragment: LeaderboardFragment?,
)
