package app.graphql.queries

data class LeaderboardNode2(
  val __typename: String,
  val leaderboardFragment: LeaderboardFragment?,
)
